package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Answer of the banner request of one slot (AppUtils.buildBannerRequest). Unless it is an error
 * or empty, the banner (the answer itself, or its "banner" object) is bound into the slot with
 * AppUtils.bindBannerView; place is the banner position that a click records. A product list's
 * slot (inList: tag is the list's key, row the slot's row) also keeps the banner in
 * ProductListAdapter.cachedBanners, so that binding the row again shows it without a request,
 * and is bound only while its view still shows that row (bindProduct tags the view with it).
 */
public final class BannerResponseListener implements Response.Listener {
    public final FragmentActivity hostActivity;
    public final boolean isResume;
    public final int place;
    public final boolean inList;
    public final String tag;
    public final int row;
    public final ComponentRuntime viewBinder;
    public final LinearLayoutCompat container;
    public final Context context;
    public final BaseFragment fragment;
    public final FragmentManager navigator;

    public BannerResponseListener(FragmentActivity hostActivity, boolean isResume, int place, boolean inList,
            String tag, int row, ComponentRuntime viewBinder, LinearLayoutCompat container, Context context,
            BaseFragment fragment, FragmentManager navigator) {
        this.hostActivity = hostActivity;
        this.isResume = isResume;
        this.place = place;
        this.inList = inList;
        this.tag = tag;
        this.row = row;
        this.viewBinder = viewBinder;
        this.container = container;
        this.context = context;
        this.fragment = fragment;
        this.navigator = navigator;
    }

    @Override
    public void onResponse(Object response) {
        try {
            if (AppUtils.handleApiResponseDefaults(hostActivity, response, 1, isResume, 16)) {
                return;
            }
            JSONObject json = new JSONObject((String) response);
            if (json.length() == 0) {
                return;
            }
            JSONObject item = json.optJSONObject("banner") != null ? json.optJSONObject("banner") : json;
            PrizeBanner banner = AppUtils.parseBannerItem(item);
            if (inList) {
                ProductListAdapter.cachedBanners.put(Analytics.buildKey(row, tag), new CachedPrice(banner, place));
                View slot = viewBinder.components;
                if (slot == null || !Integer.valueOf(row).equals(slot.getTag())) {
                    return;
                }
            }
            AppUtils.bindBannerView(isResume, banner, place, container, viewBinder, hostActivity, context, fragment,
                    navigator);
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }
}
