/*
 * Handles taps on the review form screen according to a mode fixed at construction. The posting
 * branch reads six inputs from the fragment's binding and stops at the first empty required field
 * with a toast. Otherwise it builds a JSON body and queues a POST on the fragment's Volley queue,
 * with ReviewResponseHandler instances as both callbacks. The other branches replace the content
 * container with another fragment and add the change to the back stack; the info-page branches
 * first set the static InfoPageFragment.pageId.
 */
package app.catalog;

import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import app.callbacks2.JsonObjectPostRequest;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import com.obnerix.android.R;

/**
 * mode 0 validates and posts the review, mode 1 and mode 2 open info pages, and any other value
 * opens the review list, ReviewsFragment.
 */
public final class ReviewFormClickListener implements View.OnClickListener {
    public final int mode;
    public final PostReviewFragment fragment;

    public ReviewFormClickListener(PostReviewFragment postReviewFragment, int i) {
        this.mode = i;
        this.fragment = postReviewFragment;
    }

    @Override
    public final void onClick(View view) {
        // The catch rethrows any Throwable unchanged, so the caller sees the original exception
        // type rather than a wrapper.
        try {
            PostReviewFragment postReviewFragment = this.fragment;
            switch (this.mode) {
                case 0: {
                    // Validate the form and post the review
                    ContentBinding binding = postReviewFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    String name = ((EditText) binding.nameInput).getText().toString();
                    ContentBinding binding2 = postReviewFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    String email = ((EditText) binding2.emailInput).getText().toString();
                    ContentBinding binding3 = postReviewFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    // getRating returns 0 when no star is set, which the check below rejects.
                    float rating = ((RatingBar) binding3.ratingBar).getRating();
                    ContentBinding binding4 = postReviewFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    String plus = ((EditText) binding4.plusInput).getText().toString();
                    ContentBinding binding5 = postReviewFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    String minus = ((EditText) binding5.minusInput).getText().toString();
                    ContentBinding binding6 = postReviewFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    String content = ((EditText) binding6.contentInput).getText().toString();
                    // Checks run in the order name, email, rating, content, and only the first
                    // failure is shown. plus and minus may be empty, and lengths are not trimmed,
                    // so a field holding only spaces passes.
                    if (name.length() == 0) {
                        Toast.makeText(postReviewFragment.requireContext(), "Заполните поле Имя", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (email.length() == 0) {
                        Toast.makeText(postReviewFragment.requireContext(), "Заполните поле E-mail", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (rating == 0.0f) {
                        Toast.makeText(postReviewFragment.requireContext(), "Необходимо поставить оценку", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (content.length() == 0) {
                        Toast.makeText(postReviewFragment.requireContext(), "Необходимо оставить отзыв", Toast.LENGTH_LONG).show();
                        return;
                    }
                    StringBuilder urlBuilder = new StringBuilder("https://api.shop.example/v2/review?token=");
                    // getTokenId is called twice with the current activity: once for the query
                    // string and once for the body.
                    urlBuilder.append(AppUtilsKt.getTokenId(postReviewFragment.requireActivity()));
                    String url = urlBuilder.toString();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", AppUtilsKt.getTokenId(postReviewFragment.requireActivity()));
                    jsonObject.put("author", name);
                    // dfm_id is static on PostReviewFragment and has to be set before the submit;
                    // if it is still null, the Kotlin helper throws and the catch rethrows it.
                    String dfmId = PostReviewFragment.dfm_id;
                    if (dfmId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dfm_id");
                        throw null;
                    }
                    jsonObject.put("dfm_id", dfmId);
                    jsonObject.put("email", email);
                    // The rating goes under the key raiting as a Float, for example 4.0 for four
                    // stars; type is always the string 3.
                    jsonObject.put("raiting", Float.valueOf(rating));
                    jsonObject.put("type", "3");
                    jsonObject.put("plus", plus);
                    jsonObject.put("minus", minus);
                    jsonObject.put("content", content);
                    // Both callbacks given to the request are separate ReviewResponseHandler
                    // instances for the same fragment.
                    ReviewResponseHandler reviewResponseHandler = new ReviewResponseHandler(postReviewFragment);
                    ReviewResponseHandler reviewResponseHandler2 = new ReviewResponseHandler(postReviewFragment);
                    Request request = new JsonObjectPostRequest(Request.Method.POST, url, jsonObject, reviewResponseHandler, reviewResponseHandler2);
                    // In Volley, DefaultRetryPolicy(30000, 0, 1f) means a 30 second timeout and no
                    // retries, so the same review is not sent twice after a timeout.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    // The tag lets the queue cancel this request by name, for example with
                    // cancelAll("reviewPost").
                    request.setTag("reviewPost");
                    RequestQueue queue = postReviewFragment.queue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.add(request);
                    return;
                }
                case 1: {
                    InfoPageFragment.pageId = "terms";
                    FragmentManager fragmentManager = postReviewFragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, new InfoPageFragment(), null);
                    // Both info-page branches push under the same back-stack name and differ only
                    // in pageId.
                    transaction.addToBackStack("AccountAuthFragment");
                    transaction.commit();
                    return;
                }
                case 2: {
                    InfoPageFragment.pageId = "moderation";
                    FragmentManager fragmentManager = postReviewFragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, new InfoPageFragment(), null);
                    transaction.addToBackStack("AccountAuthFragment");
                    transaction.commit();
                    return;
                }
                default: {
                    FragmentManager fragmentManager = postReviewFragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, new ReviewsFragment(), null);
                    transaction.addToBackStack("Review post");
                    transaction.commit();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
