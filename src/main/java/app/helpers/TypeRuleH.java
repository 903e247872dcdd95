package app.helpers;

public final class TypeRuleH implements G4.d_2
{
  public static final TypeRuleH INSTANCE = new TypeRuleH();
  
  static
  {
    com.huawei.hms.adapter.a_2.v(com.huawei.hms.adapter.a_2.m(O_2.class, new L_2(1)));
  }
  
  @Override
  public final void a(Object value, Object context)
  {
    throw app.core.UrlBuilder.createException(value);
  }
}
