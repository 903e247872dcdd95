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

import unnamed.BarcodeAnalyzer;
import unnamed.BarcodeScanner;
import unnamed.BarcodeScannerOptions;
import unnamed.BarcodeScanning;
import unnamed.BarcodeUtils;
import unnamed.ClickListener2;
import unnamed.ContextCompat;
import unnamed.FilterBinding;
import unnamed.LifecycleCameraController;
import unnamed.MainBinding;
import unnamed.ScanResultHandler;
import unnamed.vf6;

/**
 * Camera screen that scans barcodes; the regular content and bottom navigation are hidden and the
 * preview is shown instead.
 */
public final class BarcodeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public MainBinding binding;
    public ToolbarController farmBar;
    public ExecutorService cameraExecutor;
    public BarcodeScanner barcodeScanner;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        ConstraintLayout root = (ConstraintLayout) getBinding().root;

        setContentView(root);

        farmBar = new ToolbarController(getBinding(), getBaseContext());
        setSupportActionBar(((FilterBinding) getBinding().toolbarLayout).toolbar);
            // Reset comes first and bind comes last, so bind runs with back, title and fixed-title
            // values already set.
            getFarmBar().reset();
            getFarmBar().backEnabled = true;
            getFarmBar().titleView.setText("Сканирование карты");
            getFarmBar().titleFixed = true;
            getFarmBar().bind(this, null);

            ((BottomNavigationView) binding.bottomNavigation).setVisibility(View.GONE);

            ((ConstraintLayout) binding.contentLayout).setVisibility(View.GONE);

            ((PreviewView) binding.previewView).setVisibility(View.VISIBLE);

            LifecycleCameraController cameraController = new LifecycleCameraController(getBaseContext());

            PreviewView previewView = (PreviewView) binding.previewView;

            // Bit mask of the barcode formats the scanner looks for
            int formats = 1 | (new int[]{4})[0];
            barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions(formats));
            // Analysis and result delivery both use the main-thread executor.
            Executor analyzerExecutor = ContextCompat.getMainExecutor(this);
            Object analyzerDefault = BarcodeAnalyzer.DEFAULT;
            BarcodeScanner scanner = barcodeScanner;

                List detectors = BarcodeUtils.listOf(scanner);
                Executor resultExecutor = ContextCompat.getMainExecutor(this);
                ScanResultHandler resultHandler = new ScanResultHandler(this, 0, previewView);
                cameraController.setImageAnalysisAnalyzer(analyzerExecutor, new BarcodeAnalyzer(detectors, resultExecutor, resultHandler));
                vf6.a();
                cameraController.E = this;
                cameraController.j();
                previewView.setController(cameraController);
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                cameraExecutor = executorService;
            ((FilterBinding) getBinding().toolbarLayout).toolbarButton.setOnClickListener(new ClickListener2(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both fields are checked because onDestroy can run without onCreate having assigned them.
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
        if (barcodeScanner != null) {
            // Releases the scanner made in onCreate; each onCreate builds a new one.
            barcodeScanner.close();
        }
    }

    public final MainBinding getBinding() {
        MainBinding currentBinding = binding;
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
        Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        // 268468224 is 0x10008000, FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. NEW_TASK is
        // needed when starting from the application context, and CLEAR_TASK clears the task
        // MainActivity starts in.
        intent.setFlags(268468224);
        this.getApplicationContext().startActivity(intent);
    }
}
