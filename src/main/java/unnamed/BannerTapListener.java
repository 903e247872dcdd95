/*
 * Every tap calls AppUtils.openBannerTarget with the values captured when the slot was bound, so
 * what a tap opens is decided there and not here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Tap on a banner slot that AppUtils.bindBannerView filled: opens the banner's link with
 * AppUtils.openBannerTarget and records the click.
 */
public final class BannerTapListener implements View.OnClickListener {
    public final PrizeBanner banner;
    public final BaseFragment fragment;
    public final FragmentActivity activity;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int position;
    public final boolean added;

    public BannerTapListener(PrizeBanner banner, BaseFragment fragment, FragmentActivity activity, Context context,
            FragmentManager fragmentManager, int position, boolean added) {
        this.banner = banner;
        this.fragment = fragment;
        this.activity = activity;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.position = position;
        this.added = added;
    }

    @Override
    public void onClick(View view) {
        // Passes the constructor's values unchanged, plus a final argument that is always true.
        // The fields are final, so a slot that must open a different banner needs a new listener.
        AppUtils.openBannerTarget(this.banner, this.fragment, this.activity, this.context, this.fragmentManager,
                this.position, this.added, true);
    }
}
