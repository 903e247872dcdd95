/*
 * Click handler for FeedbackFragment's rating form, with the behavior chosen by the action number
 * given at construction. Action 0 goes back through the activity's back-pressed dispatcher.
 * Actions 1 to 5 store that number in formStep and light the same count of star images, from third
 * through seventh. Any other action submits the review: it builds a JSON body from the token, two
 * static FeedbackFragment fields, formStep as the rating and the message text, and posts it to
 * feedbackUrl on the fragment's queue unless no star has been chosen.
 */
package app.catalog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.holder.VariantHolder;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.ErrorLogger;
import com.android.volley.Request;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 to 5 pick a rating, and any other value submits.
     */
    public final int action;
    /**
     * Fragment whose binding, formStep, feedbackUrl and queue the actions read or write.
     */
    public final FeedbackFragment fragment;

    public RatingClickListener(FeedbackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final FeedbackFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached; the catch logs that and any dispatcher failure instead of letting
                    // the click crash.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e10) {
                    ErrorLogger.logError(e10, "Back pressed exception ", "ExampleAppError");
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // formStep holds the chosen rating; the submit branch sends it as the rating
                // string and treats 0 as nothing chosen.
                fragment.formStep = 1;
                VariantHolder fragmentBinding = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding);
                ((AppCompatImageView) fragmentBinding.third).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding2 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding2);
                ((AppCompatImageView) fragmentBinding2.fourth).setImageResource(R.drawable.star_unselected);
                VariantHolder fragmentBinding3 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding3);
                ((AppCompatImageView) fragmentBinding3.fifth).setImageResource(R.drawable.star_unselected);
                VariantHolder fragmentBinding4 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding4);
                ((AppCompatImageView) fragmentBinding4.sixth).setImageResource(R.drawable.star_unselected);
                VariantHolder fragmentBinding5 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding5);
                ((AppCompatImageView) fragmentBinding5.seventh).setImageResource(R.drawable.star_unselected);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Stars are set absolutely rather than toggled: moving from rating 4 to 2 turns
                // fifth and sixth back to unselected while third and fourth stay selected.
                fragment.formStep = 2;
                VariantHolder fragmentBinding6 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding6);
                ((AppCompatImageView) fragmentBinding6.third).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding7 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding7);
                ((AppCompatImageView) fragmentBinding7.fourth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding8 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding8);
                ((AppCompatImageView) fragmentBinding8.fifth).setImageResource(R.drawable.star_unselected);
                VariantHolder fragmentBinding9 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding9);
                ((AppCompatImageView) fragmentBinding9.sixth).setImageResource(R.drawable.star_unselected);
                VariantHolder fragmentBinding10 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding10);
                ((AppCompatImageView) fragmentBinding10.seventh).setImageResource(R.drawable.star_unselected);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Rating 3 selects third, fourth and fifth, so the count of selected stars equals
                // formStep.
                fragment.formStep = 3;
                VariantHolder fragmentBinding11 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding11);
                ((AppCompatImageView) fragmentBinding11.third).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding12 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding12);
                ((AppCompatImageView) fragmentBinding12.fourth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding13 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding13);
                ((AppCompatImageView) fragmentBinding13.fifth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding14 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding14);
                ((AppCompatImageView) fragmentBinding14.sixth).setImageResource(R.drawable.star_unselected);
                VariantHolder fragmentBinding15 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding15);
                ((AppCompatImageView) fragmentBinding15.seventh).setImageResource(R.drawable.star_unselected);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Rating 4 leaves only seventh unselected.
                fragment.formStep = 4;
                VariantHolder fragmentBinding16 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding16);
                ((AppCompatImageView) fragmentBinding16.third).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding17 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding17);
                ((AppCompatImageView) fragmentBinding17.fourth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding18 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding18);
                ((AppCompatImageView) fragmentBinding18.fifth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding19 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding19);
                ((AppCompatImageView) fragmentBinding19.sixth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding20 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding20);
                ((AppCompatImageView) fragmentBinding20.seventh).setImageResource(R.drawable.star_unselected);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Rating 5 is the top case: all five star views become selected.
                fragment.formStep = 5;
                VariantHolder fragmentBinding21 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding21);
                ((AppCompatImageView) fragmentBinding21.third).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding22 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding22);
                ((AppCompatImageView) fragmentBinding22.fourth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding23 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding23);
                ((AppCompatImageView) fragmentBinding23.fifth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding24 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding24);
                ((AppCompatImageView) fragmentBinding24.sixth).setImageResource(R.drawable.star_selected);
                VariantHolder fragmentBinding25 = fragment.fragmentBinding;
                Intrinsics.checkNotNull(fragmentBinding25);
                ((AppCompatImageView) fragmentBinding25.seventh).setImageResource(R.drawable.star_selected);
                return;
            // Every action outside 0 to 5 reaches this submit path.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    JSONObject put = new JSONObject();
                    put.put("token", AppUtilsKt.getTokenId(fragment.requireActivity()));
                    // The body takes order_id from FeedbackFragment.selectedDrugstores and
                    // drugstore_id from selectedCategories, both static, so they hold whatever was
                    // last assigned before this click.
                    put.put("order_id", FeedbackFragment.selectedDrugstores);
                    put.put("drugstore_id", FeedbackFragment.selectedCategories);
                    // The rating goes as a string, for example "3" after action 3 was clicked.
                    put.put("rating", String.valueOf(fragment.formStep));
                    VariantHolder fragmentBinding26 = fragment.fragmentBinding;
                    Intrinsics.checkNotNull(fragmentBinding26);
                    put.put("message", ((EditText) fragmentBinding26.first).getText().toString());
                    // The body is built before this check, so with no star chosen the only effect
                    // is the long toast; no loader is shown and no request is sent.
                    if (fragment.formStep == 0) {
                        Toast.makeText(fragment.requireContext(), "Поставьте оценку обслуживанию данной аптеке", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        String searchText = MainActivity.currentSection;
                        // The loader is shown before feedbackUrl and queue are checked, so either
                        // missing value throws with the loader already shown.
                        SessionManager.getLoader().show();
                        String feedbackUrl = fragment.feedbackUrl;
                        if (feedbackUrl == null) {
                            // Kotlin's throwUninitializedPropertyAccessException always throws, so
                            // the throw null after it is never reached and only satisfies the
                            // compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("url");
                            throw null;
                        }
                        // One ReviewResponseHandler2 instance handles the success reply and a
                        // second, separate instance handles the error.
                        JsonPostRequest jsonPostRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, feedbackUrl, put, new ReviewResponseHandler2(fragment), new ReviewResponseHandler2(fragment));
                        boolean enabled = AppConstants.enabled;
                        // 30 second timeout, zero retries and a backoff multiplier of 1, so a slow
                        // server yields one error after the timeout rather than a resend.
                        jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                        // Tagging as "feedbackDrugstore" lets the queue cancel this request by
                        // tag.
                        jsonPostRequest.setTag("feedbackDrugstore");
                        RequestQueue requestQueue = fragment.queue;
                        if (requestQueue != null) {
                            // Adding to the queue schedules the POST; the response handlers run
                            // later, after onClick has returned.
                            requestQueue.add(jsonPostRequest);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                    }
                } catch (JSONException e10) {
                    // JSONObject.put declares JSONException; sneakyThrow rethrows it as it is out
                    // of onClick, which cannot declare checked exceptions.
                    throw sneakyThrow(e10);
                }
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails; the method never
        // returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
