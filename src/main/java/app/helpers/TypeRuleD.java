package app.helpers;

/**
 * Shared instance. Its a(...) method always throws.
 */
public final class TypeRuleD implements G4.d_2
{
  public static final TypeRuleD INSTANCE = new TypeRuleD();
  
  static
  {
    // Runs once at class load.
    com.huawei.hms.adapter.a_2.v(com.huawei.hms.adapter.a_2.m(O_2.class, new L_2(1)));
  }
  
  @Override
  public final void a(Object value, Object context)
  {
    throw app.core.UrlBuilder.createException(value);
  }
}
