/*
 * Handles four kinds of clicks on the winners screen, and the actionId given at construction picks
 * which one. Id 0 loads the next page, id 1 validates the typed phone number and starts a new
 * phone search, id 2 clears the search and reselects the first competition, and any other id
 * navigates back. The listener keeps no state of its own. Every branch reads and changes fields on
 * the WinnersFragment, such as pageNumber, page, loading, phone, winners and queue. Requests go to
 * the fragment's Volley queue.
 */
package unnamed;
import com.android.volley.RequestQueue;
import android.util.Log;
import app.core.UrlBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class CheckAccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, where 0, 1 and 2 have their own cases and every other value
     * falls through to the back action.
     */
    public final int actionId;
    public final WinnersFragment fragment;

    public CheckAccountClickListener(WinnersFragment winnersFragment, int i) {
        this.actionId = i;
        this.fragment = winnersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                WinnersFragment fragment = this.fragment;
                // Paging stops once pageNumber equals page, and no request is queued while loading
                // is true.
                if (fragment.pageNumber != fragment.page) {
                    fragment.pageNumber++;
                    if (!fragment.loading) {
                        RequestQueue requestQueue = fragment.queue;
                        if (requestQueue != null) {
                            Request createWinnersRequest = fragment.createWinnersRequest();
                            requestQueue.add(createWinnersRequest);
                            return;
                        }
                        // queue is a Kotlin lateinit, so reaching this line means it was never
                        // assigned. The helper throws, so the throw null that follows is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    return;
                }
                return;
            case 1:
                WinnersFragment fragment2 = this.fragment;
                ((LinearLayoutCompat) fragment2.binding.container).clearFocus();
                // Focus is cleared, the keyboard hidden and the normal border restored before
                // validation, so a warning border left by an earlier failed attempt disappears.
                FragmentActivity requireHostActivity = fragment2.requireActivity();
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) fragment2.binding.container;
                AppUtils.hideKeyboard(requireHostActivity, linearLayoutCompat);
                DrawableUtils.applyBorder((EditText) fragment2.binding.phoneInput, fragment2.requireContext(), R.drawable.input_medium_border);
                String string = ((EditText) fragment2.binding.phoneInput).getText().toString();
                // keep only the digits of the entered phone number
                StringBuilder digits = new StringBuilder();
                int length = string.length();
                for (int i = 0; i < length; i++) {
                    char charAt = string.charAt(i);
                    if (Character.isDigit(charAt)) {
                        digits.append(charAt);
                    }
                }
                // The leading digit is dropped, so for input "+7 (912) 345-67-89" the digits
                // "79123456789" become "9123456789".
                String onlyDigits = kotlin.text.StringsKt.drop(digits.toString(), 1);
                // The number is accepted only if exactly 10 digits remain and the first is '9'.
                // Anything else falls through to the warning below.
                if (onlyDigits.length() > 0 && onlyDigits.length() == 10 && onlyDigits.charAt(0) == '9') {
                    // Resubmitting the number already in phone does nothing and sends no request.
                    if (!onlyDigits.equals(fragment2.phone)) {
                        fragment2.phone = onlyDigits;
                        ((Button) fragment2.binding.button).setVisibility(0);
                        // The list is emptied and pageNumber reset to 1 for the new search; otherwise
                        // the request uses whatever page case 0 last reached.
                        ArrayList<StringPair> arrayList = fragment2.winners;
                        arrayList.clear();
                        fragment2.pageNumber = 1;
                        RequestQueue requestQueue2 = fragment2.queue;
                        if (requestQueue2 != null) {
                            String tokenId = AppUtils.getTokenId(fragment2.requireActivity());
                            StringBuilder sb = new StringBuilder("https://check.meadowbank.example/api/check/winners?token=");
                            sb.append(tokenId);
                            sb.append("&type=3&page=");
                            sb.append(fragment2.pageNumber);
                            String sb2 = sb.toString();
                            // This test always passes here, because phone was just set to a
                            // validated 10-digit string.
                            if (!Intrinsics.areEqual(fragment2.phone, "")) {
                                sb2 = UrlBuilder.concat(sb2, "&phone=", fragment2.phone);
                            }
                            FragmentActivity activity = fragment2.getActivity();
                            CheckActivity checkActivity = activity instanceof CheckActivity ? (CheckActivity) activity : null;
                            if (checkActivity != null) {
                                checkActivity.hideLoading();
                            }
                            // loading is set before the request is queued, so a page click (case
                            // 0) cannot start a second request meanwhile.
                            fragment2.loading = true;
                            // The ids 2 and 3 make these two instances act as the success listener
                            // and the error listener of the StringRequest.
                            ResponseListener2 responseListener2 = new ResponseListener2(fragment2, 2);
                            ResponseListener2 responseListener22 = new ResponseListener2(fragment2, 3);
                            // In Volley, method 0 is GET.
                            StringRequest stringRequest = new StringRequest(0, sb2, responseListener2, responseListener22);
                            boolean enabled = AppConstants.enabled;
                            // The request gets a 30-second timeout and zero retries.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // The tag groups the request under that name in the queue, so it can
                            // be cancelled as a group.
                            stringRequest.setTag("CheckAccountFragment");
                            requestQueue2.add(stringRequest);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    return;
                }
                // An invalid number only gets a warning border and a long toast. phone, the list
                // and pageNumber stay unchanged.
                DrawableUtils.applyBorder((EditText) fragment2.binding.phoneInput, fragment2.requireContext(), R.drawable.input_medium_border_warning);
                Toast.makeText(fragment2.requireContext(), R.string.warning_valid_phone, 1).show();
                return;
            case 2:
                WinnersFragment fragment3 = this.fragment;
                // Clearing phone means a later search with the same number is not skipped by the
                // equality check in case 1.
                fragment3.phone = "";
                ((EditText) fragment3.binding.phoneInput).setText("");
                ((LinearLayoutCompat) fragment3.binding.container).clearFocus();
                FragmentActivity requireHostActivity2 = fragment3.requireActivity();
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) fragment3.binding.container;
                AppUtils.hideKeyboard(requireHostActivity2, linearLayoutCompat2);
                ArrayList<CompetitionItem> arrayList2 = CheckMainFragment.competitions;
                // A competition is reselected only when the shared competitions list is non-empty.
                if (!arrayList2.isEmpty()) {
                    fragment3.selectCompetition(arrayList2.get(0), true);
                }
                ((Button) fragment3.binding.button).setVisibility(8);
                return;
            default:
                WinnersFragment fragment4 = this.fragment;
                try {
                    // requireActivity throws if the fragment is detached. That and any other
                    // exception are logged instead of crashing the click.
                    fragment4.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("MeadowbankError", "Back pressed exception " + e);
                    return;
                }
        }
    }
}
