package app.helpers;

/**
 * One shared stateless instance. Its a(...) method always throws, so it never returns normally.
 */
public final class TypeRuleB implements G4.d_2
{
  public static final TypeRuleB INSTANCE = new TypeRuleB();
  
  static
  {
    // Runs once when the class loads, and the result is discarded.
    com.huawei.hms.adapter.a_2.v(com.huawei.hms.adapter.a_2.m(O_2.class, com.huawei.hms.adapter.a_2.p(com.huawei.hms.adapter.a_2.m(O_2.class, com.huawei.hms.adapter.a_2.p(com.huawei.hms.adapter.a_2.m(O_2.class, new L_2(1)), 2)), 3)));
  }
  
  @Override
  public final void a(Object value, Object context)
  {
    throw app.core.UrlBuilder.createException(value);
  }
}
