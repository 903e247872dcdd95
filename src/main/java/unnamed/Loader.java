/*
 * Submits a registration through the ApiRequester and returns a PipelineStep over the resulting
 * task. load builds the listener holder and the register call. createPipeline then attaches a
 * completion listener on TaskScheduler and binds the pipeline back into the holder that carries
 * the task.
 */
package unnamed;

public final class Loader {
    public final ApiRequester client;

    public Loader(ApiRequester client) {
        this.client = client;
    }

    public final PipelineStep load(LoadRequest request) {
        DeferredHandler holder = ProductItem.createListenerHolder(
                client.looper,
                request,
                PhenotypeServiceClient.class.getSimpleName());
        String processName = ResultCompat.getProcessName();
        String uniqueToken;
        // With no process name a fixed token is used. Otherwise the token joins the process name
        // and the identity hash of PhenotypeServiceClient.class, for example "app|12345".
        if (processName == null) {
            uniqueToken = "__PH_INTERNAL__NO_PROCESS__";
        } else {
            uniqueToken = processName + "|" + System.identityHashCode(PhenotypeServiceClient.class);
        }
        ScreenFactory registerCall = new ScreenFactory(17, client, uniqueToken, holder);
        UnregisterAction unregisterCall = UnregisterAction.INSTANCE;
        RegistrationBuilder builder = new RegistrationBuilder();
        builder.holder = holder;
        builder.registerCall = registerCall;
        builder.unregisterCall = unregisterCall;
        builder.features = new ApiFeature[]{RequiredFeatures.CORE};
        // Only the CORE feature is requested, and missing features are not resolved automatically.
        builder.autoResolveMissingFeatures = false;
        return createPipeline(client.submit(builder.build()));
    }

    public static PipelineStep createPipeline(Task task) {
        ValueTextHolder elvis = new ValueTextHolder();
        elvis.value = task;
        CallbackAdapter2 handler = new CallbackAdapter2(16, elvis);

        TaskScheduler executor = TaskScheduler.INSTANCE;
        task.addListener(executor, handler);
        int stateFlag = PipelineBase.flag;
        PipelineStep pipeline = new PipelineStep(elvis, ApiException2.class, StepFactory.INSTANCE);
        elvis.bindResult(pipeline, Pipelines.bind(executor, pipeline));
        return pipeline;
    }

}
