/*
 * Serves as one focus listener class for three uses, selected by kind. Kinds 0 and 1 watch the
 * maximum and minimum number fields of a ChangeFilterDialog and act when focus is lost. Any other
 * kind watches MainActivity's search input and, when it gains focus, opens SearchTipsFragment in
 * the content container. The static flags SearchTipsFragment.searchActive and
 * DeliveryStreetFragment.resumed are shared with those fragments and decide whether the search
 * screen is opened.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String keyword = ChangeFilterDialog.keyword;
                ChangeFilterDialog changeFilterDialog = (ChangeFilterDialog) target;
                // Only losing focus matters here; gaining focus returns at once.
                if (!z) {
                    view.getClass();
                    EditText editText = (EditText) view;
                    CharSequence text = editText.getText();
                    text.getClass();
                    // Empty text is skipped. Non-numeric text, or a number beyond int range such
                    // as 99999999999, makes Integer.parseInt throw NumberFormatException out of
                    // the listener.
                    if (text.length() > 0) {
                        changeFilterDialog.clampMaxInput(Integer.parseInt(editText.getText().toString()), editText);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String keyword2 = ChangeFilterDialog.keyword;
                ChangeFilterDialog changeFilterDialog2 = (ChangeFilterDialog) target;
                if (!z) {
                    view.getClass();
                    EditText editText2 = (EditText) view;
                    CharSequence text2 = editText2.getText();
                    text2.getClass();
                    if (text2.length() > 0) {
                        changeFilterDialog2.clampMinInput(Integer.parseInt(editText2.getText().toString()), editText2);
                        return;
                    }
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                FragmentManager fragmentManager = mainActivity.fragmentManager;
                // Losing focus does nothing in this branch.
                if (z) {
                    Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_wrapper);
                    // If the search screen is already showing, it only records that search is
                    // active and opens nothing new.
                    if (currentFragment instanceof SearchTipsFragment) {
                        SearchTipsFragment.searchActive = true;
                        return;
                    }
                    // While the delivery street screen is current, focus in the search input marks
                    // that screen's flag instead of opening search.
                    if (currentFragment instanceof DeliveryStreetFragment) {
                        DeliveryStreetFragment.resumed = true;
                        return;
                    }
                    // Either flag still set from an earlier event blocks the transaction, so
                    // repeated focus events do not stack search screens.
                    if (SearchTipsFragment.searchActive || DeliveryStreetFragment.resumed) {
                        return;
                    }
                    Object systemService = mainActivity.getSystemService("input_method");
                    systemService.getClass();
                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                    mainActivity.getBinding().filterBinding.searchInput.requestFocus();
                    // A flag of 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is shown as
                    // a soft request rather than forced.
                    inputMethodManager.showSoftInput(mainActivity.getBinding().filterBinding.searchInput, 1);
                    fragmentManager.getClass();
                    FragmentTransaction backRecord = fragmentManager.beginTransaction();
                    // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard opening
                    // animation.
                    backRecord.setTransition(4097);
                    int containerId = R.id.content_wrapper;
                    SearchTipsFragment searchTipsFragment = new SearchTipsFragment();
                    backRecord.replace(containerId, searchTipsFragment, null);
                    // Adding to the back stack lets Back return to the fragment that was replaced.
                    backRecord.addToBackStack("SearchSuggestionsFragment");
                    backRecord.commit();
                    // Setting the flag after commit makes later focus gains return early at the
                    // flag check.
                    SearchTipsFragment.searchActive = true;
                    return;
                }
                String currentSection = MainActivity.currentSection;
                return;
        }
    }
}
