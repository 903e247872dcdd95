package unnamed;

import android.view.View;

/**
 * The buttons of the receipt registration screen: kind 0 is the manual tab, 1 the scan tab (asks
 * for the camera, then the scanner opens), 2 sends the typed receipt, 3 reads a receipt's QR code
 * from a picture (asks for the storage first), 4 opens the form for typing the receipt in.
 */
public final class RegistrationClickListener implements View.OnClickListener {
    public final CheckRegistrationFragment fragment;
    public final int kind;

    public RegistrationClickListener(CheckRegistrationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CheckRegistrationFragment fragment = this.fragment;
        CheckRegistrationBinding binding = fragment.binding;
        switch (this.kind) {
            case 0:
                fragment.showManualForm();
                return;
            case 1:
                fragment.setTabActive(binding.scanTab, binding.scanTabActive, binding.scanTabInactive, true);
                fragment.setTabActive(binding.manualTab, binding.manualTabActive, binding.manualTabInactive, false);
                binding.manualWrapper.setVisibility(View.GONE);
                fragment.cameraLauncher.launch("android.permission.CAMERA");
                return;
            case 2:
                fragment.submitRegistration(null);
                return;
            case 3:
                fragment.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                return;
            default:
                binding.manualUploadButton.setVisibility(View.GONE);
                binding.autoUploadButton.setVisibility(View.GONE);
                binding.manualWrapper.setVisibility(View.VISIBLE);
                return;
        }
    }
}
