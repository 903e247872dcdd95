/*
 * Abstract AppUpdateService base whose constructor passes 0 to its superclass.
 */
package appupdate;

public abstract class AppUpdateServiceStub extends com.google.android.gms.internal.clearcut.m_2 implements AppUpdateService {
  public static final int MARKER;

  static {
    MARKER = 0;
  }

  protected AppUpdateServiceStub() {
    super(0);
  }
}
