/*
 * Shows a full-screen camera preview that scans barcodes. onCreate swaps the content layout and
 * bottom navigation for the preview, sets the toolbar title and back button, and connects a
 * CameraX LifecycleCameraController to an ML Kit scanner through MlKitAnalyzer. Frames are
 * analysed on the main thread, and results go to ScanResultHandler on the main thread as well. The
 * camera follows this activity's lifecycle, and onDestroy shuts down the executor and closes the
 * scanner. When saved state is restored, the activity launches MainActivity.
 */
package com.obnerix.android;

import unnamed.ToolbarController;
import app.callbacks2.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import java.util.Collections;
import app.cart.ClickListener2;
import androidx.core.content.ContextCompat;
import app.ui.binding.FilterBinding;
import androidx.camera.view.LifecycleCameraController;
import com.obnerix.android.databinding.ActivityMainBinding;
import unnamed.ScanResultHandler;

public final class BarcodeActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;
    public ActivityMainBinding binding;
    public ToolbarController farmBar;
    public ExecutorService cameraExecutor;
    public BarcodeScanner barcodeScanner;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        ConstraintLayout root = (ConstraintLayout) getBinding().root;

        setContentView(root);

        farmBar = new ToolbarController(getBinding(), getBaseContext());
        setSupportActionBar(getBinding().toolbarBinding.toolbar);
            // The toolbar is reset before this screen's settings are applied, and bind runs only
            // after the back button and title flags are set.
            getFarmBar().reset();
            getFarmBar().backVisible = true;
            getFarmBar().titleView.setText("Сканирование карты");
            getFarmBar().titleVisible = true;
            getFarmBar().bind(this, null);

            ((BottomNavigationView) binding.bottomNavigation).setVisibility(View.GONE);

            ((ConstraintLayout) binding.contentLayout).setVisibility(View.GONE);

            ((PreviewView) binding.previewView).setVisibility(View.VISIBLE);

            // Bound to this activity further down, so the camera starts and stops with its
            // lifecycle; setController then feeds its frames to previewView.
            LifecycleCameraController cameraController = new LifecycleCameraController(getBaseContext());

            PreviewView previewView = (PreviewView) binding.previewView;

            // Bit mask of the barcode formats the scanner looks for
            int formats = 1 | (new int[]{4})[0];
            // The two flags combine as 1 | 4 = 5, and the client reports only barcodes of the
            // formats in that mask.
            barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(formats).build());
            Executor analyzerExecutor = ContextCompat.getMainExecutor(this);
            // Detected barcode positions are reported in the coordinates of the original analysis
            // image, not mapped to the preview view.
            int analyzerDefault = ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL;
            BarcodeScanner scanner = barcodeScanner;

                // Each analysed frame runs through this one scanner; analysis and result delivery
                // both use the main executor.
                List detectors = Collections.singletonList(scanner);
                Executor resultExecutor = ContextCompat.getMainExecutor(this);
                ScanResultHandler resultHandler = new ScanResultHandler(this, 0, previewView);
                cameraController.setImageAnalysisAnalyzer(analyzerExecutor, new MlKitAnalyzer(detectors, analyzerDefault, resultExecutor, resultHandler));
                // bindToLifecycle ties the camera's start and stop to this activity, so onDestroy
                // does not release the camera itself.
                cameraController.bindToLifecycle(this);
                previewView.setController(cameraController);
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                cameraExecutor = executorService;
            getBinding().toolbarBinding.backIcon.setOnClickListener(new ClickListener2(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that failed before these fields were assigned.
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
        if (barcodeScanner != null) {
            barcodeScanner.close();
        }
    }

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException with the field
     * name.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding;
    }

    public final ToolbarController getFarmBar() {
        ToolbarController currentFarmBar = farmBar;
        if (currentFarmBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("farmBar");
            throw null;
        }
        return currentFarmBar;
    }

    // A restored scanner is not reused; the app goes back to the main screen instead
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // MainActivity is started through the application context, using the fixed flag value on
        // the next line.
        Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        intent.setFlags(268468224);
        this.getApplicationContext().startActivity(intent);
    }
}
