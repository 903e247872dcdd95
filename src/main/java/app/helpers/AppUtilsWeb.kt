@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.catalog.ErrorFragment

/*
 * The members of AppUtilsKt that reach the screens (ErrorFragment, AuthActivity ...) through
 * app.helpers.AppUtils; they come into the build together with those screens.
 */

/**
 * Opens ErrorFragment, which retries [fragment]; mask bit 4 replaces the tag with "BackFragment"
 * (AppUtils.showDefaultErrorFragment for screens of any Fragment type).
 */
fun showErrorFragmentDefault(fragmentManager: FragmentManager, fragment: Fragment, fragmentTag: String?, defaultsMask: Int) {
    try {
        ErrorFragment.emptyFragment = fragment
        ErrorFragment.fragmentTag = if (defaultsMask and 4 != 0) "BackFragment" else fragmentTag.toString()
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(4097)
        transaction.replace(2131296663, ErrorFragment(), null)
        transaction.addToBackStack("ErrorRequest")
        transaction.commit()
    } catch (e: Exception) {
        Log.i("ShopError", e.toString())
    }
}

/** True when [response] carries the server's error object; type 0 is a JSONObject, type 1 its text. */
fun handleApiError(activity: Activity, response: Any?, responseType: Int): Boolean =
    AppUtils.handleErrorResponse(activity, response, responseType)
