package app.callbacks2;

import android.content.Context;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;

import org.json.JSONObject;

import app.helpers.AppUtils;
import app.model.Banner;
import app.ui.binding.BannerBinding;

/**
 * Answer of the banner request of one place (AppUtils.createBannerRequest): unless it is an error
 * or empty, the banner (the answer itself, or its "banner" object) is bound into the place's card
 * with AppUtils.bindBanner; a click follows its link.
 */
public final class BannerLoadListener implements Response.Listener<JSONObject> {
    public final FragmentActivity activity;
    public final int position;
    public final CardView view;
    public final BannerBinding bannerBinding;
    public final Context context;
    public final Fragment backFragment;
    public final FragmentManager fragmentManager;
    public final boolean showDivider;

    public BannerLoadListener(FragmentActivity activity, int position, CardView view, BannerBinding bannerBinding,
            Context context, Fragment backFragment, FragmentManager fragmentManager, boolean showDivider) {
        this.activity = activity;
        this.position = position;
        this.view = view;
        this.bannerBinding = bannerBinding;
        this.context = context;
        this.backFragment = backFragment;
        this.fragmentManager = fragmentManager;
        this.showDivider = showDivider;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            if (AppUtils.handleErrorResponse(this.activity, response, 0) || response.length() == 0) {
                return;
            }
            JSONObject item = response.optJSONObject("banner") != null ? response.optJSONObject("banner") : response;
            Banner banner = new Banner();
            // As in unnamed.AppUtils.bindBannerView: imageFull is the whole banner image, image the
            // icon of a text banner.
            banner.imageUrl = AppUtils.optStringOrNull(item, "imageFull");
            banner.backgroundColor = AppUtils.optStringOrNull(item, "backgroundColor");
            banner.title = AppUtils.optStringOrNull(item, "title");
            banner.text = AppUtils.optStringOrNull(item, "excerpt");
            banner.iconUrl = AppUtils.optStringOrNull(item, "image");
            try {
                banner.link = unnamed.AppUtils.parseBannerItem(item);
            } catch (org.json.JSONException e) {
                // Without id and linkType the banner is shown but leads nowhere.
                banner.link = null;
            }
            AppUtils.bindBanner(banner, this.position, this.view, this.bannerBinding, this.activity, this.context,
                    this.backFragment, this.fragmentManager, this.showDivider);
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }
}
