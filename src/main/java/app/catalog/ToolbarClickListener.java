/*
 * Handles clicks on the pharmacy-choice screen, with the constructor's type choosing the action.
 * Type 0 sends a back press through the activity's back dispatcher, 1 selects the list view, and
 * any other value selects the map view. Both view choices restyle the binding's positive and
 * negative buttons together and put a new list or map fragment into the child container. A button
 * whose tint mode is PorterDuff.Mode.MULTIPLY counts as selected, so a click on the side already
 * selected does nothing.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.graphics.PorterDuff;
import android.view.View;

import com.obnerix.android.R;

import app.ui.binding.ButtonPairBinding;
import app.logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Chooses the action in onClick: 0 is back, 1 is list, and every other value is map.
     */
    public final int type;

    /**
     * The clicks act on this fragment's binding and child fragment manager. The binding must be
     * non-null when a view choice is clicked, or Intrinsics.checkNotNull throws
     * NullPointerException.
     */
    public final PharmacyChooseFragment fragment;

    public ToolbarClickListener(PharmacyChooseFragment pharmacyChooseFragment, int i) {
        this.type = i;
        this.fragment = pharmacyChooseFragment;
    }

    @Override
    public final void onClick(View view) {
        PharmacyChooseFragment pharmacyChooseFragment = this.fragment;
        switch (this.type) {
            case 0:
                Fragment pharmacyChooseFragment2 = pharmacyChooseFragment;
                Intrinsics.checkNotNullParameter(pharmacyChooseFragment2, "this$0");
                try {
                    // Going through the dispatcher runs enabled back callbacks before the default
                    // handling. If requireActivity throws on a detached fragment, the error is
                    // logged and the click is dropped.
                    pharmacyChooseFragment2.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    ErrorLogger.logError(e, "Back pressed exception ", "ShopError");
                    return;
                }
            case 1:
                PharmacyChooseFragment pharmacyChooseFragment3 = pharmacyChooseFragment;
                Intrinsics.checkNotNullParameter(pharmacyChooseFragment3, "this$0");
                ButtonPairBinding largeTextViewBinding = pharmacyChooseFragment3.binding;
                Intrinsics.checkNotNull(largeTextViewBinding);
                // MULTIPLY on the positive button means the list is already shown, so the restyle
                // and fragment swap are skipped. Repeated taps therefore do not rebuild the list.
                if (largeTextViewBinding.positiveButton.getBackgroundTintMode() != PorterDuff.Mode.MULTIPLY) {
                    ButtonPairBinding largeTextViewBinding2 = pharmacyChooseFragment3.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding2);
                    largeTextViewBinding2.positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(pharmacyChooseFragment3.requireContext(), R.color.white_text));
                    ButtonPairBinding largeTextViewBinding3 = pharmacyChooseFragment3.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding3);
                    largeTextViewBinding3.positiveButton.setBackground(androidx.core.content.ContextCompat.getDrawable(pharmacyChooseFragment3.requireContext(), R.drawable.change_apteka_button_green));
                    ButtonPairBinding largeTextViewBinding4 = pharmacyChooseFragment3.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding4);
                    // This MULTIPLY marks the positive button as selected for the check above.
                    // Setting SCREEN on the negative button below lets the map branch's own check
                    // pass on its next click.
                    largeTextViewBinding4.positiveButton.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                    ButtonPairBinding largeTextViewBinding5 = pharmacyChooseFragment3.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding5);
                    largeTextViewBinding5.negativeButton.setTextColor(androidx.core.content.ContextCompat.getColor(pharmacyChooseFragment3.requireContext(), R.color.green_primary));
                    ButtonPairBinding largeTextViewBinding6 = pharmacyChooseFragment3.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding6);
                    largeTextViewBinding6.negativeButton.setBackground(androidx.core.content.ContextCompat.getDrawable(pharmacyChooseFragment3.requireContext(), R.drawable.change_apteka_button_white));
                    ButtonPairBinding largeTextViewBinding7 = pharmacyChooseFragment3.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding7);
                    largeTextViewBinding7.negativeButton.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                    FragmentManager supportFragmentManager = pharmacyChooseFragment3.getChildFragmentManager();
                    supportFragmentManager.getClass();
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    // 4097 is the fragment open transition
                    fragmentTransaction.setTransition(4097);
                    // The list and map fragments share the screen's container. Each switch replaces
                    // whatever is there with a new instance.
                    fragmentTransaction.replace(R.id.pharmacy_choose_container, new DrugstoreListFragment2(), null);
                    // commit() does not tolerate state loss, so a click that arrives after the
                    // host's state is saved throws IllegalStateException.
                    fragmentTransaction.commit();
                    return;
                }
                return;
            default:
                PharmacyChooseFragment pharmacyChooseFragment4 = pharmacyChooseFragment;
                Intrinsics.checkNotNullParameter(pharmacyChooseFragment4, "this$0");
                ButtonPairBinding largeTextViewBinding8 = pharmacyChooseFragment4.binding;
                Intrinsics.checkNotNull(largeTextViewBinding8);
                // Mirrors the list branch. MULTIPLY on the negative button marks the map as shown,
                // and a click then does nothing.
                if (largeTextViewBinding8.negativeButton.getBackgroundTintMode() != PorterDuff.Mode.MULTIPLY) {
                    ButtonPairBinding largeTextViewBinding9 = pharmacyChooseFragment4.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding9);
                    largeTextViewBinding9.positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(pharmacyChooseFragment4.requireContext(), R.color.green_primary));
                    ButtonPairBinding largeTextViewBinding10 = pharmacyChooseFragment4.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding10);
                    largeTextViewBinding10.positiveButton.setBackground(androidx.core.content.ContextCompat.getDrawable(pharmacyChooseFragment4.requireContext(), R.drawable.change_apteka_button_white));
                    ButtonPairBinding largeTextViewBinding11 = pharmacyChooseFragment4.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding11);
                    largeTextViewBinding11.positiveButton.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                    ButtonPairBinding largeTextViewBinding12 = pharmacyChooseFragment4.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding12);
                    largeTextViewBinding12.negativeButton.setTextColor(androidx.core.content.ContextCompat.getColor(pharmacyChooseFragment4.requireContext(), R.color.white_text));
                    ButtonPairBinding largeTextViewBinding13 = pharmacyChooseFragment4.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding13);
                    largeTextViewBinding13.negativeButton.setBackground(androidx.core.content.ContextCompat.getDrawable(pharmacyChooseFragment4.requireContext(), R.drawable.change_apteka_button_green));
                    ButtonPairBinding largeTextViewBinding14 = pharmacyChooseFragment4.binding;
                    Intrinsics.checkNotNull(largeTextViewBinding14);
                    largeTextViewBinding14.negativeButton.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                    // The static flag is set before the new map fragment is created and committed.
                    // Nothing here resets it, so it stays true for later map instances as well.
                    DrugstoreMapFragment.useRemoteData = true;
                    FragmentManager supportFragmentManager2 = pharmacyChooseFragment4.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction2 = supportFragmentManager2.beginTransaction();
                    fragmentTransaction2.setTransition(4097);
                    fragmentTransaction2.replace(R.id.pharmacy_choose_container, new DrugstoreMapFragment(), null);
                    fragmentTransaction2.commit();
                    return;
                }
                return;
        }
    }
}
