@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import android.app.Activity
import androidx.fragment.app.FragmentManager
import unnamed.BaseFragment

/*
 * The members of AppUtilsKt that reach the screens (ErrorFragment, AuthActivity ...) through
 * app.helpers.AppUtils; they come into the build together with those screens.
 */

/** Opens ErrorFragment for [fragment]; mask bit 4 replaces the tag with "BackFragment". */
fun showErrorFragmentDefault(fragmentManager: FragmentManager, fragment: BaseFragment, fragmentTag: String?, defaultsMask: Int) =
    AppUtils.showDefaultErrorFragment(fragmentManager, fragment, fragmentTag, defaultsMask)

/** True when [response] carries the server's error object; type 0 is a JSONObject, type 1 its text. */
fun handleApiError(activity: Activity, response: Any?, responseType: Int): Boolean =
    AppUtils.handleErrorResponse(activity, response, responseType)
