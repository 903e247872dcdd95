package unnamed;

import com.google.firebase.FirebaseCommonRegistrar;

/**
 * Library kinds of ResponseDispatcher (lead decision 22:35): the interface methods that serve only
 * library internals that no served library holds (CameraX frame analysis and future resolver,
 * Firebase component registrar and event subscribers, task maps), moved here verbatim with the
 * interfaces that they implemented (ComponentCreator, Responder, Consumer2, Converter). A library
 * copy: stays out of the build.
 */
final class ResponseDispatcherLibraryKinds {
    @Override
    public void applyAnalysisConfig(FrameFormatInfo info) {
        PreviewController controller = (PreviewController) owner;
        InputFormat format;
        // YUV needs both the configured support and the frame info to allow it; otherwise DEFAULT
        // is used.
        if (((PreviewConfig) extra).yuvSupport.isSupported() && info.yuvAvailable) {
            format = InputFormat.YUV;
        } else {
            format = InputFormat.DEFAULT;
        }
        SurfaceRenderer renderer = controller.renderer;
        // Both checks run before the renderer's format is read or written.
        RendererChecks.checkInitialized(renderer.initState, true);
        RendererChecks.checkThread(renderer.threadState);
        // Reconfiguring only on a change keeps repeated calls with the same format from calling
        // reconfigure again.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.reconfigure(renderer.outputSurface);
        }
    }

    @Override
    public void dispatch(Subscriber subscriber) {
        // Kind 19 passes the owner as an ObjectWrapper and any other kind as a Pair3. The
        // subscriber argument is not used.
        switch (kind) {
            case 19: {
                ObjectWrapper wrapper = (ObjectWrapper) owner;
                ((Consumer2) extra).dispatch(wrapper);
                return;
            }
            default: {
                Pair3 pair = (Pair3) owner;
                ((Consumer2) extra).dispatch(pair);
                return;
            }
        }
    }

    @Override
    public Object convert(FutureCompleter completer) {
        ConfigurableHandler handler = (ConfigurableHandler) owner;
        PendingCompletion previous = (PendingCompletion) handler.target;
        // Only one completion is kept per handler: an earlier one is cancelled before it is
        // replaced.
        if (previous != null) {
            ((FutureCompleter) previous.completer).setCancelled();
        }
        Object text;
        handler.target = new PendingCompletion(completer, text = this.extra);
        // The returned text only labels the pending value. For example, extra "abc" gives
        // "PendingValue abc".
        return "PendingValue " + text;
    }

    @Override
    public Object removeEntry(TaskResult task) {
        MultiHolder multiHolder = (MultiHolder) owner;
        String name = (String) extra;
        // The removal runs while holding the multiHolder monitor. task is returned unchanged, so
        // the result passes through.
        synchronized (multiHolder) {
            ((TaskMap) multiHolder.pendingTasks).remove(name);
            return task;
        }
    }

    @Override
    public Object intercept(DependencyContainer container) {
        // owner is the component name for both kinds and becomes the DeviceInfo3 name below.
        String name = (String) owner;
        switch (kind) {
            case 4: {
                RegisteredComponent component = (RegisteredComponent) extra;
                try {
                    // beginSection and endSection must pair on the same thread. The finally ends
                    // the section even when the factory throws.
                    Trace.beginSection(name);
                    return component.factory.intercept(container);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                InfoKind infoKind = (InfoKind) extra;
                Context context = (Context) container.get(Context.class);
                int type = infoKind.type;
                String value = "";
                switch (type) {
                    // Type 1 gives targetSdkVersion, type 2 minSdkVersion, 3 a form factor and any
                    // other type the installer. value stays "" when nothing applies.
                    case 1: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 2: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    // Features are tested in this order and the first match wins. A device with
                    // none of them keeps the empty string.
                    case 3:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // getInstallerPackageName returns null when the installer is unknown;
                        // value then stays "".
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }
                return new DeviceInfo3(name, value);
            }
        }
    }

    // Moved from ResponseDispatcher with the interface Completable (netjava, 01:15): the kind-9
    // location branch repeats onComplete(Task), and the default launches through AppMetrica's
    // IntentLauncher.
    @Override
    public void onComplete(TaskResult task) {
        switch (kind) {
            case 9: {
                LocationResultTask locationTask = (LocationResultTask) owner;
                DrugstoresFragment fragment = (DrugstoresFragment) extra;
                Bundle savedStateBundle = DrugstoresFragment.savedStateBundle;
                // Success is read from the task passed in, but the location comes from owner. A
                // null location leaves the fragment and StartChooseMain coordinates unchanged.
                if (task.isSuccessful()) {
                    Location location = (Location) locationTask.getResult();
                    if (location != null) {
                        fragment.latitude = location.getLatitude();
                        fragment.longitude = location.getLongitude();
                        int mode = StartChooseMain.mode;
                        // The same coordinates are also stored in static fields on
                        // StartChooseMain, so they are kept independently of this fragment.
                        StartChooseMain.latitude = location.getLatitude();
                        StartChooseMain.longitude = location.getLongitude();
                    }
                }
                return;
            }
            // Any other kind launches the Intent in extra through the owner.
            default:
                ((IntentLauncher) owner).launch((Intent) extra);
                return;
        }
    }

}
