package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.holder.VariantHolder;

/**
 * A screen's banner include, as VariantHolder.bindLayout holds it (kind 11), under the names that
 * AppUtils.bindBanner reads: the root (first and sixth), the text banner (second), its title
 * (third), icon (fourth), the image banner (fifth) and the text (seventh).
 */
public final class BannerBinding {
    public final LinearLayoutCompat bannerRoot;
    public final ConstraintLayout textBanner;
    public final TextView bannerTitle;
    public final AppCompatImageView bannerIcon;
    public final AppCompatImageView bannerImage;
    public final LinearLayoutCompat bannerLayout;
    public final TextView bannerText;

    public BannerBinding(VariantHolder holder) {
        this.bannerRoot = (LinearLayoutCompat) holder.first;
        this.textBanner = (ConstraintLayout) holder.second;
        this.bannerTitle = (TextView) holder.third;
        this.bannerIcon = (AppCompatImageView) holder.fourth;
        this.bannerImage = (AppCompatImageView) holder.fifth;
        this.bannerLayout = (LinearLayoutCompat) holder.sixth;
        this.bannerText = (TextView) holder.seventh;
    }
}
