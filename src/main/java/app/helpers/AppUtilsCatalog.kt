@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import androidx.fragment.app.FragmentActivity
import app.callbacks2.BaseActivity
import com.android.volley.toolbox.JsonObjectRequest

/*
 * The members of AppUtilsKt that the catalog screens call as top-level functions and that
 * app.helpers.AppUtils holds; they come into the build together with app.helpers.AppUtils.
 */

/** Banner count request of [position] (banner?position=..&getCount=1), with the optional keyword, category and level filters. */
fun createBannerCountRequest(position: Int, activity: FragmentActivity, keyword: String = "", category: String = "",
        categoryLevel: String = ""): JsonObjectRequest =
    AppUtils.createBannerCountRequest(position, activity as BaseActivity, keyword, category, categoryLevel, 0)

/** The same request with the Java twin's mask: bits 4, 8 and 0x10 blank keyword, category and categoryLevel. */
fun createBannerCountRequest(position: Int, activity: FragmentActivity, keyword: String, category: String, categoryLevel: String,
        defaultsMask: Int): JsonObjectRequest =
    AppUtils.createBannerCountRequest(position, activity as BaseActivity, keyword, category, categoryLevel, defaultsMask)

/** Opens the first modal banner of [placeType] that the modal_banner tables hold and that was not shown yet. */
fun showModalBanner(context: android.content.Context, fragmentManager: androidx.fragment.app.FragmentManager, placeType: Int,
        dfmIds: ArrayList<*>) = AppUtils.showModalBanner(context, fragmentManager, placeType, dfmIds)

/** Counts the product's add to the cart on the server (dfm-statistic/record-cart). */
fun recordAddToCart(productId: Int, activity: FragmentActivity, context: android.content.Context) =
    AppUtils.recordAddToCart(productId, activity as BaseActivity, context)

/** The map's price bubble: [text] on a rounded shape of the given colours. */
fun createBubbleBitmap(context: android.content.Context, text: String, backgroundColorRes: Int, textColorRes: Int): android.graphics.Bitmap =
    AppUtils.createBubbleBitmap(context, text, backgroundColorRes, textColorRes)

/** Adds the product to the favourites, or with [favorite] set removes it; [action] runs after the answer. */
fun addFavoriteProduct(added: Boolean, activity: FragmentActivity, context: android.content.Context, productId: String,
        favorite: Boolean, action: () -> Any?) =
    unnamed.AppUtils.addFavoriteProduct(added, activity, context, productId, favorite, action)

/** The banner request of a list screen (banner?position=..), which binds the answer into [viewBinder]. */
fun buildBannerRequest(isResume: Boolean, place: Int, index: Int, container: androidx.appcompat.widget.LinearLayoutCompat?,
        viewBinder: unnamed.ComponentRuntime, activity: FragmentActivity, context: android.content.Context,
        fragment: unnamed.BaseFragment, fragmentManager: androidx.fragment.app.FragmentManager, keyword: String?, category: String?,
        categoryLevel: String?, dfmCategories: ArrayList<*>, clearFragment: Boolean, pageType: Int, tag: String?): app.callbacks2.JsonPostRequest =
    unnamed.AppUtils.buildBannerRequest(isResume, place, index, container, viewBinder, activity, context, fragment, fragmentManager,
        keyword, category, categoryLevel, dfmCategories, clearFragment, pageType, tag)

fun bindBannerView(isResume: Boolean, banner: unnamed.PrizeBanner, index: Int, container: androidx.appcompat.widget.LinearLayoutCompat?,
        viewBinder: unnamed.ComponentRuntime, activity: FragmentActivity, context: android.content.Context,
        fragment: unnamed.BaseFragment, fragmentManager: androidx.fragment.app.FragmentManager) =
    unnamed.AppUtils.bindBannerView(isResume, banner, index, container, viewBinder, activity, context, fragment, fragmentManager)

/** Opens what a banner points at (product, promo page, link ...). */
fun openBannerTarget(banner: unnamed.PrizeBanner, fragment: unnamed.BaseFragment, activity: FragmentActivity,
        context: android.content.Context, fragmentManager: androidx.fragment.app.FragmentManager, position: Int, added: Boolean,
        fromSlider: Boolean) =
    unnamed.AppUtils.openBannerTarget(banner, fragment, activity, context, fragmentManager, position, added, fromSlider)

fun showModalBanners(context: android.content.Context, fragmentManager: androidx.fragment.app.FragmentManager, placeType: Int,
        dfmIds: ArrayList<*>) = showModalBanner(context, fragmentManager, placeType, dfmIds)
