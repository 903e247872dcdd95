/*
 * Shows referral details taken from static fields that other code must fill before the view is
 * created: title, description, a Base64 QR image, a referral URL, rules and an about link.
 * onCreateView inflates the layout and gathers its required children into a ComponentRuntime
 * binding, which onDestroyView clears. onViewCreated then sets up the host activity's toolbar and
 * fills the views. An empty QR string swaps the content for a notice and stops there. Throughout,
 * an empty string means the value is absent.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.callbacks2.BaseActivity;
import app.catalog.ReferralClickListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.fragments.account.ReferralLinkLayoutManager;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ReferralLinkFragment extends BaseFragment {
    /**
     * An empty string marks the title as unset; onViewCreated shows the title only when it is
     * non-empty.
     */
    public static String titleText = "";

    public static String descriptionText = "";

    /**
     * Base64 image data. When it is empty, the page shows only the warning notice.
     */
    public static String qrImageBase64 = "";

    /**
     * Empty means no link; this decides which handler the price icon gets in onViewCreated.
     */
    public static String referralUrl = "";

    /**
     * Raw list handed to the rules adapter; the rules list is built only when it has items.
     */
    public static final ArrayList rules = new ArrayList<>();

    public static String aboutUrl = "";

    /**
     * Holds the views found in onCreateView; it is null after onDestroyView, so it is valid only
     * between the two.
     */
    public ComponentRuntime binding;

    public TemplateAdapter rulesAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup containerMain, Bundle savedInstanceState) {
        View viewInf = inflater.inflate(R.layout.fragment_referral_link, containerMain, false);
        // id always holds the view currently being looked up, so a missing child is reported by
        // the first absent id.
        int id = R.id.ref_about;
        TextView vText = (TextView) ViewBindings.findChildViewById(viewInf, R.id.ref_about);
        if (vText != null) {
            id = R.id.ref_description;
            TextView vText2 = (TextView) ViewBindings.findChildViewById(viewInf, R.id.ref_description);
            if (vText2 != null) {
                id = R.id.ref_page_warning;
                TextView vText3 = (TextView) ViewBindings.findChildViewById(viewInf, R.id.ref_page_warning);
                if (vText3 != null) {
                    id = R.id.ref_qr;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInf, R.id.ref_qr);
                    if (imageView != null) {
                        id = R.id.ref_qr_wrapper;
                        // The wrapper only has to exist; it is not kept in the binding.
                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(viewInf, R.id.ref_qr_wrapper) != null) {
                            id = R.id.ref_rules;
                            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(viewInf, R.id.ref_rules);
                            if (rv != null) {
                                id = R.id.ref_scroll;
                                NestedScrollView n = (NestedScrollView) ViewBindings.findChildViewById(viewInf, R.id.ref_scroll);
                                if (n != null) {
                                    id = R.id.ref_title;
                                    TextView vText4 = (TextView) ViewBindings.findChildViewById(viewInf, R.id.ref_title);
                                    if (vText4 != null) {
                                        // The root is cast, so the layout's root must be a
                                        // LinearLayoutCompat.
                                        LinearLayoutCompat llcOrgLat = (LinearLayoutCompat) viewInf;
                                        binding = new ComponentRuntime(llcOrgLat, vText, vText2, vText3, imageView, rv, n, vText4, 14);
                                        return llcOrgLat;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInf.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed stops the fragment from holding the old
        // view tree.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each step uses the host only when it is a MainActivity; any other host skips the
        // loading, tab and toolbar work.
        BaseActivity host = getBaseActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.hideLoading();
        }
        BaseActivity host1 = getBaseActivity();
        MainActivity activity1;
        if (host1 instanceof MainActivity) {
            activity1 = (MainActivity) host1;
        } else {
            activity1 = null;
        }
        if (activity1 != null) {
            activity1.selectTab("Account", isAdded());
        }
        BaseActivity host2 = getBaseActivity();
        MainActivity activity2;
        if (host2 instanceof MainActivity) {
            activity2 = (MainActivity) host2;
        } else {
            activity2 = null;
        }
        ToolbarController fbController;
        if (activity2 != null) {
            fbController = activity2.getToolbarController();
        } else {
            fbController = null;
        }
        if (fbController != null) {
            // The toolbar is reset first and then both flags are set true, so later steps only
            // need to switch the filter off.
            fbController.resetState();
        }
        if (fbController != null) {
            fbController.priceVisible = true;
        }
        if (fbController != null) {
            fbController.filterVisible = true;
        }
        if (isAdded()) {
            // With an empty back stack the filter flag is cleared. The filter-bar listener is
            // attached only while the fragment is added.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && fbController != null) {
                fbController.filterVisible = false;
            }
            if (fbController != null) {
                fbController.filterBar.setOnClickListener(new ReferralClickListener(this, 2));
            }
        }
        if (fbController != null) {
            // Called after all flag changes and the listener, with the host activity and this
            // fragment.
            fbController.applyViewVisibility(getBaseActivity(), this);
        }

        BaseActivity host3 = getBaseActivity();
        MainActivity activity3;
        if (host3 instanceof MainActivity) {
            activity3 = (MainActivity) host3;
        } else {
            activity3 = null;
        }
        ToolbarController farmBarFront;
        if (activity3 != null) {
            farmBarFront = activity3.getToolbarController();
        } else {
            farmBarFront = null;
        }

        // Picks the price-icon handler: kind 0 when a referral URL is set, kind 1 when it is
        // empty.
        if (!referralUrl.equals("")){
            if (farmBarFront != null) {
                farmBarFront.priceIcon.setOnClickListener(new ReferralClickListener(this, 0));
            }

        } else{
            if (farmBarFront != null) {
                farmBarFront.priceIcon.setOnClickListener(new ReferralClickListener(this, 1));
            }

        }
        // With no QR image, the scroll content is hidden (8 is GONE), the warning shows a fixed
        // message (0 is VISIBLE) and the method returns, leaving the title, description, rules and
        // about link unfilled.
        if (qrImageBase64.equals("")){
            ComponentRuntime componentRuntime = this.binding;
            ((NestedScrollView) componentRuntime.seventh).setVisibility(8);

            ComponentRuntime componentRuntime2 = this.binding;
            ((TextView) componentRuntime2.fourth).setText("Извините, в данный момент генерация реферальных ссылок не производится");

            ComponentRuntime componentRuntime3 = this.binding;
            ((TextView) componentRuntime3.fourth).setVisibility(0);
            return;

        } else {
            // With a QR image, the content is shown and the warning hidden before decoding starts.
            ComponentRuntime componentRuntime = this.binding;
            ((NestedScrollView) componentRuntime.seventh).setVisibility(0);

            ComponentRuntime componentRuntime2 = this.binding;
            ((TextView) componentRuntime2.fourth).setVisibility(8);

            try {
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch turns into a toast and a log line. Bytes that are not an image make
                // decodeByteArray return null, and the image is then cleared with no error.
                byte[] decodedBytes = Base64.decode(qrImageBase64, Base64.DEFAULT);
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                ComponentRuntime componentRuntime3 = this.binding;
                ((AppCompatImageView) componentRuntime3.fifth).setImageBitmap(decodedBitmap);
            } catch (Exception e) {
                Toast.makeText(requireContext(), "Ошибка генерации QR-кода. Пожалуйста, попробуйте позже", Toast.LENGTH_LONG).show();
                Log.i("AppError", "Ошибка при переходе по ссылке " + e);
            }
        }
        // Title and description are set and shown only when non-empty; otherwise those views keep
        // their layout state.
        if (!titleText.equals("")) {
            ComponentRuntime componentRuntime = this.binding;
            ((TextView) componentRuntime.eighth).setText(titleText);

            ComponentRuntime componentRuntime2 = this.binding;
            ((TextView) componentRuntime2.eighth).setVisibility(0);
        }

        if (!descriptionText.equals("")) {
            ComponentRuntime componentRuntime = this.binding;
            ((TextView) componentRuntime.third).setText(descriptionText);

            ComponentRuntime componentRuntime2 = this.binding;
            ((TextView) componentRuntime2.third).setVisibility(0);
        }

        // Rules get a vertical list with setHasFixedSize, which tells RecyclerView that adapter
        // changes don't alter its own size; the list is shown only when there is at least one
        // rule.
        if (!rules.isEmpty()) {
            this.rulesAdapter = new TemplateAdapter(rules, new FactoryHolder2(17), requireContext());

            ComponentRuntime componentRuntime = this.binding;
            RecyclerView rulesView = (RecyclerView) componentRuntime.sixth;
            requireContext();
            rulesView.setLayoutManager(new ReferralLinkLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

            ComponentRuntime componentRuntime2 = this.binding;
            ((RecyclerView) componentRuntime2.sixth).setHasFixedSize(true);

            ComponentRuntime componentRuntime3 = this.binding;
            RecyclerView recyclerView = (RecyclerView) componentRuntime3.sixth;
            TemplateAdapter templateAdapter = this.rulesAdapter;

            recyclerView.setAdapter(templateAdapter);
            ComponentRuntime componentRuntime4 = this.binding;
            ((RecyclerView) componentRuntime4.sixth).setVisibility(0);
        }
        // The span runs from index 34 to the text's length of 43, which covers its last two words,
        // so only that part is clickable.
        if (!Intrinsics.areEqual(aboutUrl, "")) {
            SpannableString ss = new SpannableString("Подробнее о реферальной программе по ссылке");
            NavigationSpan cs = new NavigationSpan(3, this);
            ss.setSpan(cs, 34, "Подробнее о реферальной программе по ссылке".length(), 0);
            ComponentRuntime aboutBinding = this.binding;
            ((TextView) aboutBinding.second).setText(ss);
            aboutBinding = this.binding;
            ((TextView) aboutBinding.second).setMovementMethod(LinkMovementMethod.getInstance());
            aboutBinding = this.binding;
            ((TextView) aboutBinding.second).setVisibility(0);
        }

    }
}
