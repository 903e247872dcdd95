@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import unnamed.AppUtils as ScreenUtils

/*
 * The members of AppUtilsKt that the catalog, search and list screens call in these forms; they
 * come into the build together with unnamed.AppUtils and AppUtilsWeb.kt.
 */

/** Error check of a response, as handleApiResponseDefaults: mask bit 8 counts the screen as active. */
fun handleApiError(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)

/** The same check under the name that the level-1 catalog's brands answer uses. */
fun isErrorObject(activity: Activity, response: Any?, responseType: Int, active: Boolean, defaultsMask: Int): Boolean =
    ScreenUtils.handleApiResponseDefaults(activity, response, responseType, active, defaultsMask)

/** Opens the error screen that retries [fragment] under [tag] (a failed load of a list screen). */
fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String?) =
    showErrorFragmentDefault(fragmentManager, fragment, tag, 0)

/** As [replaceFragment]; mask bit 4 puts "BackFragment" in place of the tag. */
fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String?, defaultsMask: Int) =
    showErrorFragmentDefault(fragmentManager, fragment, tag, defaultsMask)

/** A name from the server as the lists show it: the first letter in upper case. */
fun cleanText(text: String): String = capitalizeFirst(text) ?: ""
