/*
 * Runnable that performs one analytics-client action chosen by kind, with an untyped payload whose
 * expected type depends on that kind: 0 sets a user property, 1 a conditional property, 2 uploads
 * batches, and anything else logs a lost-data error.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsActionTask extends TimedRunnable {
   public final AnalyticsHost owner;
   public final Object payload;
   public final int kind;

   /**
    * Error-only constructor: it fixes kind 3, which falls to the health-log branch, and passes
    * false to the base instead of true.
    */
   public AnalyticsActionTask(AnalyticsHost host, Throwable error) {
      super(host, false);
      this.kind = 3;
      this.payload = error;
      this.owner = host;
   }

   @Override
   public final void execute() {
      switch(this.kind) {
      case 0:
         AnalyticsClient lnClient = this.owner.client;
         Preconditions2.checkNotNull(lnClient);
         Object value = this.payload;
         lnClient.setUserProperty("fcm", "_ln", new ValueWrapper(value), true, this.startTimeMillis);
         return;
      case 1:
         AnalyticsClient conditionalClient = this.owner.client;
         Preconditions2.checkNotNull(conditionalClient);
         conditionalClient.setConditionalUserProperty((Bundle)this.payload, this.startTimeMillis);
         return;
      case 2:
         AnalyticsClient batchClient = this.owner.client;
         Preconditions2.checkNotNull(batchClient);
         BatchList batches = (BatchList)this.payload;
         batchClient.retrieveAndUploadBatches(new BatchCallback(this, batches));
         return;
      default:
         AnalyticsClient healthClient = this.owner.client;
         Preconditions2.checkNotNull(healthClient);
         Throwable error = (Throwable)this.payload;
         healthClient.logHealthData(5, "Error with data collection. Data lost.", new ValueWrapper(error), new ValueWrapper((Object)null), new ValueWrapper((Object)null));
      }
   }

   /**
    * The payload must match the kind, for example a Bundle for kind 1 or a BatchList for kind 2,
    * or execute fails with a ClassCastException.
    */
   public AnalyticsActionTask(AnalyticsHost host, Object payload, int kind) {
      super(host, true);
      this.kind = kind;
      this.payload = payload;
      this.owner = host;
   }
}
