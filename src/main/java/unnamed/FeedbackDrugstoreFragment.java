/*
 * Screen for rating a drugstore with one to five stars and typing feedback text. onCreateView
 * inflates the layout and binds its views. onViewCreated prepares the request queue, the feedback
 * address and the toolbar, and wires the star and send buttons to ClickListener6 instances.
 * setRating redraws the stars for the chosen score. The binding is only valid between onCreateView
 * and onDestroyView, so setRating and anything touching binding must run in that window. The
 * static selection strings are shared by every instance and read when the toolbar title is set.
 */
package unnamed;
import com.android.volley.RequestQueue;

import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class FeedbackDrugstoreFragment extends BaseFragment {
    /**
     * Holds the five stars, the body field and the send button found in onCreateView.
     */
    public BannerViewBinding binding;
    /**
     * Taken from the application-wide VolleyHolder in onViewCreated; onResume cancels its requests
     * tagged "FeedbackDrugstore".
     */
    public RequestQueue requestQueue;
    /**
     * Last score passed to setRating, stored as given even outside 1 to 5.
     */
    public int rating;
    public String feedbackUrl;
    /**
     * Semicolon-separated text shown as the toolbar title, with each ";" turned into ", "; starts
     * empty.
     */
    public static String selectedItems = "";
    public static String selectedIds = "";
    public static String selectedTypes = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_drugstore, container, false);
        // i always holds the ID of the view being looked up, so when a lookup fails the exception
        // below can name that exact view.
        int i = R.id.drugstore_score_star_1;
        AppCompatImageView drugstore_score_star_1 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (drugstore_score_star_1 != null) {
            i = R.id.drugstore_score_star_2;
            AppCompatImageView drugstore_score_star_2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (drugstore_score_star_2 != null) {
                i = R.id.drugstore_score_star_3;
                AppCompatImageView drugstore_score_star_3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (drugstore_score_star_3 != null) {
                    i = R.id.drugstore_score_star_4;
                    AppCompatImageView drugstore_score_star_4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (drugstore_score_star_4 != null) {
                        i = R.id.drugstore_score_star_5;
                        AppCompatImageView drugstore_score_star_5 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (drugstore_score_star_5 != null) {
                            i = R.id.drugstore_score_wrapper;
                            LinearLayoutCompat drugstore_score_wrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                            if (drugstore_score_wrapper != null) {
                                i = R.id.feedback_drugstore_body;
                                EditText feedback_drugstore_body = (EditText) ViewBindings.findChildViewById(view, i);
                                if (feedback_drugstore_body != null) {
                                    i = R.id.feedback_drugstore_request_button;
                                    Button feedback_drugstore_request_button = (Button) ViewBindings.findChildViewById(view, i);
                                    if (feedback_drugstore_request_button != null) {
                                        // All eight views were found, so the inflated root is
                                        // taken as a LinearLayoutCompat and wrapped in the
                                        // binding.
                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                        this.binding = new BannerViewBinding(
                                                root,
                                                drugstore_score_star_1,
                                                drugstore_score_star_2,
                                                drugstore_score_star_3,
                                                drugstore_score_star_4,
                                                drugstore_score_star_5,
                                                feedback_drugstore_body,
                                                feedback_drugstore_request_button, 9);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message carries the resource
        // name of that ID, for example the feedback body's name if that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after super lets the view tree be released while the fragment
        // instance lives on.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A host activity other than MainActivity makes the cast null, and the loading indicator
        // is then left alone.
        FragmentActivity hostActivity = requireHostActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        if (requestQueue != null) {
            // Cancels every queued request carrying this tag. The guard skips this when
            // onViewCreated has not yet set the queue.
            requestQueue.cancelAll("FeedbackDrugstore");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The feedback address ends with the user's token query parameter, read from the context.
        feedbackUrl = "https://api.pharmacy.example/v2/feedback" + "?token=" + AppUtilsKt.getTokenId(requireContext());

        Context applicationContext = requireContext().getApplicationContext();
        // The application context is passed to the holder, which returns the queue used for this
        // screen's requests.
        requestQueue = VolleyHolder.holder.get(applicationContext).queue();

        {
            FragmentActivity hostActivity = requireHostActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
        }

        {
            FragmentActivity hostActivity = requireHostActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                // Marks the Account tab as selected, passing whether the user is logged in.
                mainActivity.selectTab("Account", isLoggedIn());
            }
        }

        {
            FragmentActivity hostActivity = requireHostActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            // Without a MainActivity, toolbar stays null and every toolbar step below is skipped.
            ToolbarController toolbar = mainActivity != null ? mainActivity.getToolbarController() : null;

            if (toolbar != null) {
                // Reset runs first; the title and flags set below are applied after it.
                toolbar.resetState();
            }

            if (toolbar != null) {
                toolbar.titleVisible = true;
            }

            if (toolbar != null) {
                // Non-regex replacement: "A;B;C" becomes "A, B, C", and an empty selection gives
                // an empty title.
                String selectedItemsString = kotlin.text.StringsKt.replace(selectedItems, ";", ", ", false);
                toolbar.title.setText(selectedItemsString);
            }

            if (toolbar != null) {
                toolbar.cityVisible = true;
            }

            if (isLoggedIn()) {
                if (toolbar != null) {
                    // The chip gets a click handler (code 6) only for logged-in users; otherwise
                    // any earlier listener on it is left as it was.
                    toolbar.chipIcon.setOnClickListener(new ClickListener6(this, 6));
                }
            }

            if (toolbar != null) {
                // Called after the title and visibility flags are set, with the host activity and
                // this fragment.
                toolbar.applyViewVisibility(requireHostActivity(), this);
            }
        }

        ((AppCompatImageView) binding.star1).setOnClickListener(new ClickListener6(this, 0));
        ((AppCompatImageView) binding.star2).setOnClickListener(new ClickListener6(this, 1));
        ((AppCompatImageView) binding.star3).setOnClickListener(new ClickListener6(this, 2));
        ((AppCompatImageView) binding.star4).setOnClickListener(new ClickListener6(this, 3));
        ((AppCompatImageView) binding.star5).setOnClickListener(new ClickListener6(this, 4));
        ((Button) binding.requestButton).setOnClickListener(new ClickListener6(this, 5));
    }

    /**
     * Stores the score, then clears all five stars before filling the first i. Lowering the score,
     * for example from 4 to 2, therefore also empties stars 3 and 4.
     */
    public final void setRating(int i) {
        rating = i;

        AppCompatImageView star1 = (AppCompatImageView) binding.star1;
        AppCompatImageView star2 = (AppCompatImageView) binding.star2;
        AppCompatImageView star3 = (AppCompatImageView) binding.star3;
        AppCompatImageView star4 = (AppCompatImageView) binding.star4;
        AppCompatImageView star5 = (AppCompatImageView) binding.star5;
        star1.setImageResource(R.drawable.favorite_inactive);
        star2.setImageResource(R.drawable.favorite_inactive);
        star3.setImageResource(R.drawable.favorite_inactive);
        star4.setImageResource(R.drawable.favorite_inactive);
        star5.setImageResource(R.drawable.favorite_inactive);

        // Each case fills stars 1 through i. For rating 3, stars 1 to 3 show favorite and stars 4
        // and 5 stay inactive.
        switch (i) {
            case 1:
                star1.setImageResource(R.drawable.favorite);
                return;
            case 2:
                star1.setImageResource(R.drawable.favorite);
                star2.setImageResource(R.drawable.favorite);
                return;
            case 3:
                star1.setImageResource(R.drawable.favorite);
                star2.setImageResource(R.drawable.favorite);
                star3.setImageResource(R.drawable.favorite);
                return;
            case 4:
                star1.setImageResource(R.drawable.favorite);
                star2.setImageResource(R.drawable.favorite);
                star3.setImageResource(R.drawable.favorite);
                star4.setImageResource(R.drawable.favorite);
                return;
            case 5:
                star1.setImageResource(R.drawable.favorite);
                star2.setImageResource(R.drawable.favorite);
                star3.setImageResource(R.drawable.favorite);
                star4.setImageResource(R.drawable.favorite);
                star5.setImageResource(R.drawable.favorite);
                return;
            // Any value outside 1 to 5, including 0, leaves every star inactive while rating still
            // keeps that value.
            default:
                return;
        }
    }
}
