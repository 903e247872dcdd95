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
