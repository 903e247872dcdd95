package app.helpers;

public final class TypeRuleE implements G4.d_2
{
  public static final TypeRuleE INSTANCE = new TypeRuleE();
  
  static
  {
    com.huawei.hms.adapter.a_2.v(com.huawei.hms.adapter.a_2.m(O_2.class, com.huawei.hms.adapter.a_2.p(com.huawei.hms.adapter.a_2.m(O_2.class, com.huawei.hms.adapter.a_2.p(com.huawei.hms.adapter.a_2.m(O_2.class, com.huawei.hms.adapter.a_2.p(com.huawei.hms.adapter.a_2.m(O_2.class, new L_2(1)), 2)), 3)), 4)));
  }
  
  @Override
  public final void a(Object value, Object context)
  {
    throw app.core.UrlBuilder.createException(value);
  }
}
