package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for CameraX's LifecycleCameraController (camera-view isn't served): bound to a
 * lifecycle, it starts the camera (one frame from the image file, see CameraController) each time
 * the owner starts.
 */
public final class LifecycleCameraController extends CameraController {

    public LifecycleCameraController(Context context) {
        super(context);
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) deliverFrame();
        });
    }

    public void unbind() {
        clearImageAnalysisAnalyzer();
    }
}
