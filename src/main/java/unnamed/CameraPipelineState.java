/*
 * Holds the per-session state of a camera capture pipeline and forwards capture events. The
 * constructor null-checks its collaborators and builds an immutable map from each output group's
 * id to its stream. It also reads the device's maximum pipeline depth. Each capture callback emits
 * a Unit signal on the shared listener hub.
 */
package unnamed;

import kotlin.Unit;
import android.hardware.camera2.CameraCharacteristics;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraPipelineState implements CaptureResultListener {
    public final SessionOutputConfig config;
    public final CameraInfoProvider cameraInfo;
    public final CameraHandlerProvider handler;
    public final ListenerHub listenerHub;
    public final ProductCardContract characteristicsSource;
    public final SurfaceMap streamMap;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final ChannelFactory sessionTimer = ValueFactory.ofLong();
    public final BufferPool2 frameCounter = ValueFactory.ofInt(0);
    public final BufferPool2 pendingCounter = ValueFactory.ofInt(0);
    /**
     * Set once in the constructor from the camera characteristics, with 2 used when the value is
     * absent.
     */
    public final int maxPipelineDepth;

    public CameraPipelineState(SessionOutputConfig config, CameraInfoProvider cameraInfo, CameraHandlerProvider handler, ListenerHub listenerHub, ProductCardContract characteristicsSource) {
        // Calling getClass() throws NullPointerException on a null argument, so construction fails
        // before any field is set.
        config.getClass();
        cameraInfo.getClass();
        handler.getClass();
        listenerHub.getClass();
        characteristicsSource.getClass();
        this.config = config;
        this.cameraInfo = cameraInfo;
        this.handler = handler;
        this.listenerHub = listenerHub;
        this.characteristicsSource = characteristicsSource;
        SurfaceMap builder = new SurfaceMap();
        // Only the ids listed in outputGroups are copied, each looked up in config.streams under a
        // fresh SurfaceKey.
        Iterator it = config.outputGroups.iterator();
        while (it.hasNext()) {
            int id = ((OutputGroup) it.next()).id;
            builder.put(new SurfaceKey(id), config.streams.get(new SurfaceKey(id)));
        }
        this.streamMap = builder.build();
        CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_PIPELINE_MAX_DEPTH;
        key.getClass();
        // The source must be a CharacteristicsReader or this cast throws ClassCastException; a
        // null result means the device did not report the key.
        Byte depth = (Byte) ((CharacteristicsReader) characteristicsSource).get(key);
        // For example, a missing value gives 2, and a reported byte is passed to MathUtil.clamp
        // with bounds 2 and 8.
        this.maxPipelineDepth = depth != null ? MathUtil.clamp(depth.byteValue(), 2, 8) : 2;
    }

    @Override // unnamed.CaptureResultListener
    public final void onCaptureEvent(ConfigSnapshot request, long frameNumber, long timestamp) {
        request.getClass();
        // The request, frame number and timestamp are not forwarded; every event produces the same
        // Unit signal.
        this.listenerHub.events.emit(Unit.INSTANCE);
    }
}
