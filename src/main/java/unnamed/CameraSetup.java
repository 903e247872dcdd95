/*
 * Keeps the camera properties and session state for later use. It first null-checks, through
 * getClass, every constructor argument except surfaceUtil and lowLightBoostState, so a null among
 * those nine throws NullPointerException. It then creates two LazyValue objects over
 * SetupInitializer instances bound to this setup, with the ints 0 and 1.
 */
package unnamed;

public final class CameraSetup implements IndexListener {

    public final SessionState sessionState;

    public final CameraProperties settings;

    public CameraSetup(
            CameraCaptureSet captureSet,
            FieldsStore fieldsStore,
            CameraSelectors selectors,
            VideoUsageCounter counter,
            CameraControlState controlState,
            CameraDispatcher dispatcher,
            SurfaceUtil surfaceUtil,
            CameraProperties settings,
            SessionState sessionState,
            CategoryMapper fps,
            LowLightBoostController lowLightBoostState) {
        captureSet.getClass();
        fieldsStore.getClass();
        selectors.getClass();
        counter.getClass();
        controlState.getClass();
        dispatcher.getClass();
        settings.getClass();
        sessionState.getClass();
        fps.getClass();
        this.settings = settings;
        this.sessionState = sessionState;
        SetupInitializer captureSessionState =
                new SetupInitializer(this, 0);
        new LazyValue(captureSessionState);
        SetupInitializer sessionConfig =
                new SetupInitializer(this, 1);
        new LazyValue(sessionConfig);
    }

    /**
     * Index changes are accepted and ignored.
     */
    @Override
    public final void onIndexChanged(int index) {
    }
}
