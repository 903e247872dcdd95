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

/** createBannerRequest with the defaults of its last arguments (mask 0x100..0x800, as createDefaultBannerRequest). */
@JvmName("createBannerRequestWithDefaults\$default")
fun createBannerRequestWithDefaults(position: Int, index: Int, view: androidx.cardview.widget.CardView?,
        bannerBinding: app.ui.binding.BannerBinding, activity: BaseActivity, context: android.content.Context,
        backFragment: unnamed.BaseFragment, fragmentManager: androidx.fragment.app.FragmentManager, showDivider: Boolean,
        keyword: String?, category: String?, categoryLevel: String?, defaultsMask: Int): JsonObjectRequest =
    AppUtils.createDefaultBannerRequest(position, index, view, bannerBinding, activity, context, backFragment, fragmentManager,
        showDivider, keyword, category, categoryLevel, defaultsMask)
