package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.camera.view.PreviewView;
import androidx.core.util.Consumer;

import app.listeners.BarcodeTouchListener;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.obnerix.android.BarcodeActivity;

import java.util.List;

/**
 * Takes each analysed frame of BarcodeActivity: the first barcode found goes back to the caller
 * as the "Barcode" extra (result code 0) and the scanner closes; a frame without one clears the
 * preview's overlay. (The same steps as the scan branch of app.camera.CallbackHandler.)
 */
public final class ScanResultHandler implements Consumer<MlKitAnalyzer.Result> {
    public final BarcodeActivity activity;
    public final int kind;
    public final PreviewView previewView;

    public ScanResultHandler(BarcodeActivity activity, int kind, PreviewView previewView) {
        this.activity = activity;
        this.kind = kind;
        this.previewView = previewView;
    }

    @Override
    public void accept(MlKitAnalyzer.Result result) {
        List<Barcode> barcodes = result == null ? null : result.getValue(activity.barcodeScanner);
        if (barcodes != null && !barcodes.isEmpty() && barcodes.get(0) != null) {
            previewView.setOnTouchListener(new BarcodeTouchListener(1));
            previewView.getOverlay().clear();
            Intent destIntent = new Intent();
            // String.valueOf turns a null raw value into the text "null".
            destIntent.putExtra("Barcode", String.valueOf(barcodes.get(0).getRawValue()));
            activity.setResult(Activity.RESULT_CANCELED, destIntent);
            activity.finish();
            return;
        }
        previewView.getOverlay().clear();
        previewView.setOnTouchListener(new BarcodeTouchListener(0));
    }
}
