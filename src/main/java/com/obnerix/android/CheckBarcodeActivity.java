package com.obnerix.android;

import app.callbacks2.BaseActivity;
import android.content.Intent;
import android.os.Bundle;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Camera screen that scans a check's QR code for CheckRegistrationFragment (launched once the
 * camera permission is granted): the first QR code found goes back to the caller as the "Barcode"
 * extra with RESULT_OK, which BarcodeResultListener's scanner branch reads.
 */
public final class CheckBarcodeActivity extends BaseActivity {
    public BarcodeScanner barcodeScanner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreviewView previewView = new PreviewView(this);
        setContentView(previewView);
        // 256 is the QR code format.
        barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build());
        LifecycleCameraController cameraController = new LifecycleCameraController(getBaseContext());
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        List detectors = Collections.singletonList(barcodeScanner);
        cameraController.setImageAnalysisAnalyzer(mainExecutor, new MlKitAnalyzer(detectors,
                ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL, mainExecutor, this::onScanResult));
        cameraController.bindToLifecycle(this);
        previewView.setController(cameraController);
    }

    /** A frame without a readable code leaves the scanner open for the next one. */
    public final void onScanResult(MlKitAnalyzer.Result result) {
        List<Barcode> barcodes = result == null ? null : result.getValue(barcodeScanner);
        if (isFinishing() || barcodes == null || barcodes.isEmpty() || barcodes.get(0).getRawValue() == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("Barcode", barcodes.get(0).getRawValue());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (barcodeScanner != null) {
            barcodeScanner.close();
        }
    }
}
