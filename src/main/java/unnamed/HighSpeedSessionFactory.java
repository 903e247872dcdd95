/*
 * Builds a constrained high-speed capture session from a map of stream keys to surfaces and, on
 * success, works out which surface each configured output id uses. Every surface in the map is
 * passed to the session request. On failure the callback's onConfigureFailed runs and FAILED is
 * returned. On success, each output group whose stream has a surface maps all of its output ids to
 * that surface.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HighSpeedSessionFactory implements SessionConfigurator {
    public final SessionOutputConfig configurations;

    public HighSpeedSessionFactory(SessionOutputConfig sessionOutputConfig, HandlerHolder handlerHolder) {
        // The handler holder is only null-checked; it is not kept.
        handlerHolder.getClass();
        this.configurations = sessionOutputConfig;
    }

    @Override
    public final SessionResult createSession(CameraCaptureSession2 cameraCaptureSession2, Map map, SessionCallback sessionCallback) {
        sessionCallback.getClass();
        // The map's iteration order decides the order of the surfaces handed to the session.
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry value : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add((Surface) value.getValue());
        }
        if (!cameraCaptureSession2.createHighSpeedSession(arrayList, sessionCallback)) {
            StringBuilder stringBuilder = new StringBuilder("Failed to create ConstrainedHighSpeedCaptureSession from ");
            stringBuilder.append(cameraCaptureSession2);
            stringBuilder.append(" for ");
            stringBuilder.append(sessionCallback);
            stringBuilder.append('!');
            Log.w("CXCP", stringBuilder.toString());
            sessionCallback.onConfigureFailed();
            return SessionFailure.FAILED;
        }
        SurfaceMap surfaceMap = new SurfaceMap();
        Iterator it = this.configurations.outputGroups.iterator();
        while (it.hasNext()) {
            OutputGroup outputGroup = (OutputGroup) it.next();
            Surface surface = (Surface) map.get(new SurfaceKey(outputGroup.streamId));
            // Groups whose stream has no surface in the map are skipped, so their output ids get
            // no entry. Example: a group for stream 7 with outputs 1 and 2, plus a surface S for
            // stream 7, yields ids 1 and 2 both mapped to S.
            if (surface == null) {
                continue;
            }
            Iterator it2 = outputGroup.outputs.iterator();
            while (it2.hasNext()) {
                surfaceMap.put(new SurfaceId(((OutputSurfaceRef) it2.next()).outputId), surface);
            }
        }
        SurfaceMap built = surfaceMap.build();
        return new SuccessSessionResult(EmptyHeaders.INSTANCE, built);
    }
}
