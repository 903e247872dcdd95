/*
 * Handles clicks for PharmacySelectFragment, and kind chooses the action. Kind 0 sends a back
 * press through the activity's dispatcher. Kind 1 selects the first of two toggle buttons and
 * shows ChooseDrugstoreFragment, and any other kind selects the second button and shows
 * DrugstoreMapFragment. The selected button is recorded in the buttons' background tint mode, so
 * both toggle branches read that tint, restyle both buttons and then replace the content of
 * frame_container through the owner's child fragment manager. The toggle branches read
 * owner.binding again before each use and throw when it is null.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.obnerix.android.R;
import app.layout.ButtonsBinding;
import unnamed.ChooseDrugstoreFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is final and set only in the constructor, so one instance
     * always performs the same action.
     */
    public final int kind;
    /**
     * Owning fragment; the toggle branches use its binding, context and child fragment manager,
     * and kind 0 uses its activity.
     */
    public final PharmacySelectFragment fragment;

    public FragmentClickListener(PharmacySelectFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int needsSwitch = 1;
        PharmacySelectFragment owner = fragment;
        ButtonsBinding binding;
        boolean initialized;
        switch (kind) {
            case 0:
                initialized = PharmacySelectFragment.isInitialized;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                try {
                    // Exceptions from the dispatcher are logged and swallowed, so a failed back
                    // press leaves the screen unchanged.
                    owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    android.util.Log.i("AppError", "Back pressed exception " + e);
                    return;
                }
            case 1:
                initialized = PharmacySelectFragment.isInitialized;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                PorterDuff.Mode currentMode = ((Button) binding.firstButton).getBackgroundTintMode();
                PorterDuff.Mode multiply = PorterDuff.Mode.MULTIPLY;
                // A MULTIPLY tint marks the selected button.
                if (currentMode == multiply) {
                    // Clicking the already selected first button does nothing. A first button with
                    // a SCREEN tint keeps needsSwitch at 1, and the block below restyles the
                    // buttons and switches fragments.
                    needsSwitch = 0;
                }

                if (needsSwitch != 0) {
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.firstButton).setTextColor(androidx.core.content.ContextCompat.getColor(owner.requireContext(), R.color.active_text));
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    Drawable firstBackground = androidx.core.content.ContextCompat.getDrawable(owner.requireContext(), R.drawable.bg_toggle_active);
                    ((Button) binding.firstButton).setBackground(firstBackground);
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.firstButton).setBackgroundTintMode(multiply);
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.secondButton).setTextColor(androidx.core.content.ContextCompat.getColor(owner.requireContext(), R.color.link_color));
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    Drawable secondBackground = androidx.core.content.ContextCompat.getDrawable(owner.requireContext(), R.drawable.bg_toggle_inactive);
                    ((Button) binding.secondButton).setBackground(secondBackground);
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.secondButton).setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                    // The swap goes through the child fragment manager, so only the content of
                    // frame_container inside the owner is replaced.
                    FragmentManager manager = owner.getChildFragmentManager();
                    manager.getClass();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.frame_container, new ChooseDrugstoreFragment(), (String) null);
                    transaction.commit();
                }

                return;
            default:
                initialized = PharmacySelectFragment.isInitialized;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                // The flag is inverted here. needsSwitch drops to 0 when the second button is not
                // yet tinted MULTIPLY, and 0 is what triggers the switch below. A second button
                // that is already tinted MULTIPLY keeps 1, and the click is ignored.
                if (((Button) binding.secondButton).getBackgroundTintMode() != PorterDuff.Mode.MULTIPLY) {
                    needsSwitch = 0;
                }

                if (needsSwitch == 0) {
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.firstButton).setTextColor(androidx.core.content.ContextCompat.getColor(owner.requireContext(), R.color.link_color));
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.firstButton.setBackground(androidx.core.content.ContextCompat.getDrawable(owner.requireContext(), R.drawable.bg_toggle_inactive));
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.firstButton).setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.secondButton).setTextColor(androidx.core.content.ContextCompat.getColor(owner.requireContext(), R.color.active_text));
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.secondButton.setBackground(androidx.core.content.ContextCompat.getDrawable(owner.requireContext(), R.drawable.bg_toggle_active));
                    binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Button) binding.secondButton).setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                    // Static flag on DrugstoreMapFragment, set to false each time this toggle
                    // switches to the map, before the new fragment is created.
                    DrugstoreMapFragment.useRemoteData = false;
                    FragmentManager manager = owner.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.frame_container, new DrugstoreMapFragment(), (String) null);
                    transaction.commit();
                }

                return;
        }

    }
}
