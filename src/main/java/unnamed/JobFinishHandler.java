/*
 * A one-argument callback that ends a metrics job: mode 0 expects a Throwable, any other mode a
 * Unit. Both then call jobFinished unless service.c is true and return Unit.INSTANCE, so the value
 * passed in is only type-checked.
 */
package unnamed;
import kotlin.Unit;

import android.app.job.JobParameters;

import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService;

public final class JobFinishHandler extends FunctionImpl implements ValueFunction {
    public final JobParameters jobParameters;
    public final SendMetricsEventJobService service;
    public final int mode;

    public JobFinishHandler(SendMetricsEventJobService service, JobParameters jobParameters, int mode) {
        super(1);
        this.mode = mode;
        this.service = service;
        this.jobParameters = jobParameters;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast and getClass() throw if the value is null or not the type this mode expects.
        switch (mode) {
            case 0: {
                ((Throwable) value).getClass();
                SendMetricsEventJobService service = this.service;
                JobParameters jobParameters = this.jobParameters;
                if (!service.c) {
                    // false asks the system not to reschedule the job.
                    service.jobFinished(jobParameters, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Unit) value).getClass();
                SendMetricsEventJobService service = this.service;
                JobParameters jobParameters = this.jobParameters;
                if (!service.c) {
                    service.jobFinished(jobParameters, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
