/*
 * Hands update and reset work to the scheduler from SchedulerHolder as TaskRunnable jobs. An
 * update carries only the end offset, and neither job keeps the index.
 */
package unnamed;

public final class ScheduledTaskDispatcher extends TaskDispatcher {
   @Override
   public void scheduleUpdate(int index, int endOffset) {
      ((ScheduledExecutorImpl) SchedulerHolder.getScheduler()).execute(new TaskRunnable(this, endOffset));
   }

   @Override
   public void scheduleReset(int index) {
      ((ScheduledExecutorImpl) SchedulerHolder.getScheduler()).execute(new TaskRunnable(this));
   }
}
