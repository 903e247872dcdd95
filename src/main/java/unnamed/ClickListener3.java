package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnerix.android.MainActivity;

import app.helpers.AppUtilsKt;

/**
 * The drugstores screen's buttons (PharmacyListFragment): 0 shows the drugstore list, 1 the map,
 * 2 is the toolbar action of the start flow's "choose favourite drugstores" step, which ends the
 * start flow and opens the main screen, as the other last steps of that flow do.
 */
public final class ClickListener3 implements View.OnClickListener {
    public final PharmacyListFragment fragment;
    public final int action;

    public ClickListener3(PharmacyListFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.showDrugstores();
                return;
            case 1:
                fragment.showFavorites();
                return;
            default:
                AppUtilsKt.markFirstRunDone(fragment.requireContext());
                AppUtilsKt.putPrefString(fragment.requireContext(), "firstRunLocation", "true");
                AppUtilsKt.putPrefString(fragment.requireContext(), "finishStart", "true");
                fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
                fragment.requireActivity().finish();
        }
    }
}
