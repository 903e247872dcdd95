/*
 * Runnable that, when executed, begins or ends exposure tracking for one ad unit on the host's
 * analytics client, stamping the call with the base class's startElapsedMillis; kind picks which
 * of the two calls is made.
 */
package unnamed;

import java.util.Objects;

public final class AdUnitExposureTask extends TimedRunnable {
   public final AnalyticsHost owner;
   public final String adUnit;
   public final int kind;

   public AdUnitExposureTask(AnalyticsHost host, String adUnitId, int kind) {
      super(host, true);
      this.kind = kind;
      // Both branches store the same values, so kind only matters later in execute.
      switch(kind) {
      case 1:
         this.adUnit = adUnitId;
         Objects.requireNonNull(host);
         this.owner = host;
         break;
      default:
         this.adUnit = adUnitId;
         Objects.requireNonNull(host);
         this.owner = host;
      }

   }

   @Override
   public final void execute() {
      // Kind 0 begins exposure; any other kind, including 1, ends it.
      switch(this.kind) {
      case 0:
         AnalyticsClient beginClient = this.owner.client;
         Preconditions2.checkNotNull(beginClient);
         beginClient.beginAdUnitExposure(this.adUnit, this.startElapsedMillis);
         break;
      default:
         AnalyticsClient endClient = this.owner.client;
         Preconditions2.checkNotNull(endClient);
         endClient.endAdUnitExposure(this.adUnit, this.startElapsedMillis);
      }

   }
}
