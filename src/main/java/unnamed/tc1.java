/*
 * Forwarding xy3 that passes every call straight to the wrapped xy3 held in e and returns its
 * result unchanged.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class tc1 extends xy3 {
  /**
   * Public and non-final, so assigning a new delegate redirects all later calls.
   */
  public xy3 e;

  public tc1(xy3 timeout) {
    // getClass() rejects a null delegate with NullPointerException before it is stored.
    timeout.getClass();
    this.e = timeout;
  }

  public final xy3 a() {
    return this.e.a();
  }

  public final xy3 b() {
    return this.e.b();
  }

  public final long c() {
    return this.e.c();
  }

  public final xy3 d(long j) {
    return this.e.d(j);
  }

  public final boolean e() {
    return this.e.e();
  }

  public final void f() throws InterruptedIOException {
    this.e.f();
  }

  public final xy3 g(long j, TimeUnit timeUnit) {
    // A null time unit is rejected here rather than passed on to the delegate.
    timeUnit.getClass();
    return this.e.g(j, timeUnit);
  }

  public final long h() {
    return this.e.h();
  }
}
