/*
 * Builds a full-screen image gallery from the static imageList. onCreate inflates the slider
 * layout, checks each required child view by ID and wraps them in a FourViewBinding held in
 * binding. A click listener goes on the back image, and then the size of imageList picks the
 * layout. With images, the empty image is hidden, a GallerySliderAdapter over the list feeds the
 * ViewPager, and the tabs are linked only for two or more images. With none, only the empty image
 * shows; this choice is made once, from the list's size when onCreate runs.
 */
package com.obnerix.android;
import app.callbacks2.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.cart.GallerySliderAdapter;
import app.listeners.ClickListenerDispatcher;
import pager.PageChangeListener;

import com.google.android.material.tabs.TabLayout;
import app.ui.binding.FourViewBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;


public final class ProductImageGalleryActivity extends BaseActivity {

    /**
     * Static, so one list is shared by every instance of this activity and outlives any of them.
     * Its size at onCreate time decides the layout, and the same list object is handed to the
     * adapter.
     */
    public static ArrayList imageList = new ArrayList();
    public FourViewBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so the root comes back detached and is
        // installed later by setContentView.
        View cods = getLayoutInflater().inflate(R.layout.fragment_product_image_slider, null, false);
        // i holds the ID of the view being checked. Each lookup below sets it before its null
        // test, so the exception at the end names whichever required view was absent.
        int i = R.id.fragment_product_image_slider_backAppCompatImageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(cods, R.id.fragment_product_image_slider_backAppCompatImageView);
        if (appCompatImageView != null) {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(cods, R.id.fragment_product_image_slider_emptyAppCompatImageView);
            i = R.id.fragment_product_image_slider_emptyAppCompatImageView;
            if (appCompatImageView2 != null) {
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(cods, R.id.fragment_product_image_slider_tabLayout);
                i = R.id.fragment_product_image_slider_tabLayout;
                if (viewPager != null) {
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(cods, R.id.fragment_product_image_slider_viewPager);
                    i = R.id.fragment_product_image_slider_viewPager;
                    if (tabLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) cods;
                        // The fields b, c, d and e_2 are read below as the back image, the empty
                        // image, the ViewPager and the TabLayout, in the order the views are
                        // passed here.
                        this.binding = new FourViewBinding(constraintLayout, appCompatImageView, appCompatImageView2, viewPager, tabLayout, 17);

                        // Throws a NullPointerException carrying this message if the root were
                        // null, before it is used as the content view.
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        setContentView(constraintLayout);
                        FourViewBinding galleryBinding = this.binding;
                        if (galleryBinding != null) {
                            // The dispatcher is built with 2 and this activity, and it is attached
                            // to the back image in both the empty and the non-empty case.
                            ClickListenerDispatcher clickListenerDispatcher = new ClickListenerDispatcher(2, this);
                            ((AppCompatImageView) galleryBinding.b).setOnClickListener(clickListenerDispatcher);
                            // With three images, for example, the empty image goes GONE (8) and
                            // the pager and tabs become VISIBLE (0). The adapter gets a count of
                            // 3, and since 3 > 1 the tabs are linked to the pager.
                            if (imageList.size() > 0) {
                                galleryBinding = this.binding;
                                if (galleryBinding != null) {
                                    ((AppCompatImageView) galleryBinding.c).setVisibility(8);
                                    galleryBinding = this.binding;
                                    if (galleryBinding != null) {
                                        ((ViewPager) galleryBinding.d).setVisibility(0);
                                        galleryBinding = this.binding;
                                        if (galleryBinding != null) {
                                            ((TabLayout) galleryBinding.e_2).setVisibility(0);
                                            FragmentManager fragmentManager = getSupportFragmentManager();
                                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                                            galleryBinding = this.binding;
                                            if (galleryBinding != null) {
                                                // The count and the list come from the same static
                                                // list, so the adapter's page count equals
                                                // imageList.size() at this moment. The final false
                                                // is passed as is.
                                                GallerySliderAdapter adapter = new GallerySliderAdapter(this, fragmentManager, imageList.size(), imageList, false);
                                                ((ViewPager) galleryBinding.d).setAdapter(adapter);
                                                galleryBinding = this.binding;
                                                if (galleryBinding != null) {
                                                    // A PagerCallback built with 0 watches page changes.
                                                    // It is added rather than set, so any listeners
                                                    // already on the pager stay.
                                                    pager.PagerCallback pageChangeListener = new pager.PagerCallback(0);
                                                    ((ViewPager) galleryBinding.d).addOnPageChangeListener(pageChangeListener);
                                                    // With exactly one image, the tabs were made visible
                                                    // above but are not set up from the pager.
                                                    if (imageList.size() > 1) {
                                                        galleryBinding = this.binding;
                                                        if (galleryBinding != null) {
                                                            ViewPager pager = (ViewPager) galleryBinding.d;
                                                            ((TabLayout) galleryBinding.e_2).setupWithViewPager(pager);
                                                        }
                                                        else {
                                                            // binding was assigned earlier in this method, so
                                                            // these null branches only guard. The helper throws
                                                            // UninitializedPropertyAccessException, and the
                                                            // throw null after it is not reached.
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                    return;
                                                }
                                                else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Empty list: only the empty-state image is shown, and no adapter
                                // or page listener is attached to the pager.
                                FourViewBinding galleryBinding2 = this.binding;
                                if (galleryBinding2 != null) {
                                    ((AppCompatImageView) galleryBinding2.c).setVisibility(0);
                                    galleryBinding2 = this.binding;
                                    if (galleryBinding2 != null) {
                                        ((ViewPager) galleryBinding2.d).setVisibility(8);
                                        galleryBinding2 = this.binding;
                                        if (galleryBinding2 != null) {
                                            ((TabLayout) galleryBinding2.e_2).setVisibility(8);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a required child lookup returned null. getResourceName turns the ID
        // left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(cods.getResources().getResourceName(i)));
    }
}
