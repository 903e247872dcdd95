/*
 * Handles clicks on StorePickerFragment's back control and its two toggle buttons, picked by the
 * id fixed at construction. The toggles share one selection state, kept in each button's
 * background tint mode: the selected button has MULTIPLY and the other has SCREEN. Selecting a
 * button restyles both buttons and swaps the child fragment in dialog_holder, showing
 * DrugstoreChooseRareFragment for the first and DrugstoreMapFragment for the second. Clicking the
 * button that is already selected does nothing, so the shown fragment is not rebuilt.
 */
package app.catalog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import app.layout.ButtonsBinding;

import app.logging.ErrorLogger;
import com.obnerix.android.R;

public final class ThemeToggleClick implements View.OnClickListener {
    public final int id;
    public final StorePickerFragment fragment;

    /**
     * id 0 is back, 1 is the first toggle, and any other value is the second toggle.
     */
    public ThemeToggleClick(StorePickerFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StorePickerFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    try {
                        // Routing through the dispatcher lets any enabled back callback handle the
                        // press, with the activity's default as fallback. requireActivity throws
                        // when detached, and that or any other failure is only logged.
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        ErrorLogger.logException(e, "Back pressed exception ", "SampleAppError");
                    }
                    return;
                }
            case 1:
                {
                    ButtonsBinding binding = fragment.binding;
                    PorterDuff.Mode backgroundTintMode = ((Button) binding.firstButton).getBackgroundTintMode();
                    PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                    // A MULTIPLY tint marks the button that is already selected
                    if (backgroundTintMode != mode) {
                        // Text colour, background and tint mode change together, because the tint
                        // mode is what the next click reads to decide whether anything must
                        // happen.
                        int activeColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.active_text);
                        ((Button) fragment.binding.firstButton).setTextColor(activeColor);
                        Drawable activeBackground = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_active);
                        ((Button) fragment.binding.firstButton).setBackground(activeBackground);
                        ((Button) fragment.binding.firstButton).setBackgroundTintMode(mode);
                        int inactiveColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.link_color);
                        ((Button) fragment.binding.secondButton).setTextColor(inactiveColor);
                        Drawable inactiveBackground = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_inactive);
                        ((Button) fragment.binding.secondButton).setBackground(inactiveBackground);
                        ((Button) fragment.binding.secondButton).setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                        // The child manager keeps the swapped fragment inside the picker, and no
                        // back stack entry is added, so Back does not undo a toggle.
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setTransition(4097);
                        transaction.replace(R.id.dialog_holder, new DrugstoreChooseRareFragment(), null);
                        transaction.commit();
                    }
                    return;
                }
            default:
                {
                    ButtonsBinding binding = fragment.binding;
                    PorterDuff.Mode backgroundTintMode = ((Button) binding.secondButton).getBackgroundTintMode();
                    PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                    // A MULTIPLY tint marks the button that is already selected
                    if (backgroundTintMode != mode) {
                        int inactiveColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.link_color);
                        ((Button) fragment.binding.firstButton).setTextColor(inactiveColor);
                        Drawable inactiveBackground = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_inactive);
                        ((Button) fragment.binding.firstButton).setBackground(inactiveBackground);
                        ((Button) fragment.binding.firstButton).setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                        int activeColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.active_text);
                        ((Button) fragment.binding.secondButton).setTextColor(activeColor);
                        Drawable activeBackground = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_active);
                        ((Button) fragment.binding.secondButton).setBackground(activeBackground);
                        ((Button) fragment.binding.secondButton).setBackgroundTintMode(mode);
                        // The static flag is cleared before the map fragment is created, and it
                        // stays false for later instances until other code sets it.
                        DrugstoreMapFragment.useRemoteData = false;
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setTransition(4097);
                        // replace removes whichever picker fragment was in dialog_holder before.
                        transaction.replace(R.id.dialog_holder, new DrugstoreMapFragment(), null);
                        transaction.commit();
                    }
                    return;
                }
        }
    }
}
