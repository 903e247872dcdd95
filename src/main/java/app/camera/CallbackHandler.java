/*
 * Runs one of four cleanup or result actions, chosen by the kind code fixed at construction, and
 * casts owner and payload to types that depend on that kind. Kind 0 releases a surface and its
 * texture. Kinds 1 and 2 close an output and detach its surface from the owner's renderer. Any
 * other kind reads a detection result: for a first barcode it draws an overlay, returns the
 * barcode's raw value and finishes the activity, and otherwise it clears the overlay.
 */
package app.camera;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Preconditions;

import app.cart.Callback;

import processing.SurfaceManager;
import processing.SurfaceOutput;
import processing.SurfaceRenderer;

import session.SurfaceSession;

import guard.ThreadGuard;

import detection.DetectionResult;



import barcode.Barcode;

import scanning.BarcodeData;

import overlay.BarcodeOverlay;

import app.listeners.BarcodeTouchListener;

import scanner.BarcodeScanner;

import com.obnerix.android.BarcodeActivity;

import com.google.android.gms.internal.measurement.u_2;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.ViewOverlay;

import androidx.camera.view.PreviewView;

import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackHandler implements Callback {
    /**
     * Every value other than 0, 1 and 2 takes the barcode branch in accept.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CallbackHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object result) {
        // Surface와 SurfaceTexture 해제
        if (kind == 0) {
            // The result argument is unused here, and the surface is released before its texture.
            final Surface surface = (Surface) owner;
            surface.release();
            final SurfaceTexture texture = (SurfaceTexture) payload;
            texture.release();
            return;
        }
        // 출력을 닫고 연결된 Surface를 렌더러에서 제거
        if (kind == 1) {
            final SurfaceManager manager = (SurfaceManager) owner;
            final SurfaceOutput output = (SurfaceOutput) payload;
            output.close();
            // Removing the mapping first means a repeated callback for this output finds null and
            // skips the renderer.
            Surface surface = (Surface) manager.outputSurfaces.remove(output);
            if (surface != null) {
                SurfaceRenderer renderer = manager.renderer;
                // Both ThreadGuard checks run before the renderer is touched: one on its
                // initialized flag and one on its thread.
                ThreadGuard.checkFlag((AtomicBoolean) renderer.initialized, true);
                ThreadGuard.checkThread((Thread) renderer.thread);
                renderer.removeOutputSurface(surface, true);
            }
            return;
        }
        // 출력을 닫고 연결된 Surface를 렌더러에서 제거
        if (kind == 2) {
            final SurfaceSession session = (SurfaceSession) owner;
            final SurfaceOutput output = (SurfaceOutput) payload;
            output.close();
            // Same steps as kind 1, but using the session's surface map and renderer.
            Surface surface = (Surface) session.outputSurfaces.remove(output);
            if (surface != null) {
                SurfaceRenderer renderer = session.renderer;
                ThreadGuard.checkFlag((AtomicBoolean) renderer.initialized, true);
                ThreadGuard.checkThread((Thread) renderer.thread);
                renderer.removeOutputSurface(surface, true);
            }
            return;
        }
        // 바코드 검출 결과 처리
        DetectionResult result2 = (DetectionResult) result;
        BarcodeActivity activity = (BarcodeActivity) owner;
        Object param = payload;
        PreviewView previewView = (PreviewView) param;
        final List barcodeList;
        if(result2 != null) {
            BarcodeScanner scanner = activity.barcodeScanner;
            if (scanner == null) {
                // A null scanner means the late-initialized property was never set; the helper
                // throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                throw null;
            }
            HashMap map = result2.values;
            // The scanner must be a key in either values or errors, else IllegalArgumentException
            // is thrown; if it is only in errors, the list is null and the clearing path runs.
            Preconditions.checkArgument(map.containsKey(scanner) || result2.errors.containsKey(scanner), "The detector does not exist");
            barcodeList = (List)map.get(scanner);
        } else {
            barcodeList = null;
        }

        if (barcodeList != null && barcodeList.size() != 0) {
            //목록이 비어있는 경우 예외 전파
            if (barcodeList.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Only the first barcode is used, and a null first element falls through to the
            // clearing path.
            if (barcodeList.get(0) != null) {
            Barcode item = (Barcode) barcodeList.get(0);
            // tempRequest carries the bounding box in b and the raw value text in c for the
            // overlay.
            u_2 tempRequest = new u_2(5, false);
                Rect rect = item.boundingBox;
                Intrinsics.checkNotNull(rect);
                tempRequest.b = rect;
                tempRequest.c = "";
            BarcodeData barcodeData = item.data;
            barcodeData.getValueType();
                // String.valueOf turns a null raw value into the text "null" instead of failing.
                tempRequest.c = String.valueOf(barcodeData.getRawValue());
                BarcodeOverlay barcodeOverlay = new BarcodeOverlay(tempRequest);
                BarcodeTouchListener barcodeTouchListener1 = new BarcodeTouchListener(1);
                previewView.setOnTouchListener(barcodeTouchListener1);
                ViewOverlay viewOverlay = previewView.getOverlay();
                viewOverlay.clear();
                viewOverlay.add(barcodeOverlay);
                String contents = String.valueOf(((Barcode)barcodeList.get(0)).data.getRawValue());
                Intent destIntent = new Intent();
                destIntent.putExtra("Barcode", contents);
                // The text goes back under the extra key "Barcode" with result code 0, and the
                // return skips the reset below.
                activity.setResult(0, destIntent);
                activity.finish();
            return;
            }
        }
        // Reached for a null result, a missing or empty list, or a null first barcode.
        previewView.getOverlay().clear();
        BarcodeTouchListener barcodeTouchListener = new BarcodeTouchListener(0);
        previewView.setOnTouchListener(barcodeTouchListener);
    }
}
