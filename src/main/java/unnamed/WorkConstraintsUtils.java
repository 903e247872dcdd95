package unnamed;

public abstract class WorkConstraintsUtils {
    public static final String TAG = LoggerFactory.tagWithPrefix("WorkConstraintsTracker");

    public static final LocationJob launchConstraintsWork(WorkSpecification workSpec, WorkInfoStore tracker, CoroutineDispatcherBase dispatcher, ConstraintsListener listener) {
        LocationJob job;
        // Launches the tracking coroutine in a fresh scope built from the dispatcher and returns
        // the launched job.
        job = CoroutineBuilders.launch(ScopeFactory.createScope(dispatcher), null, null, new CoroutineLambdas(workSpec, tracker, listener, null, 20), 3);
        return job;
    }
}
