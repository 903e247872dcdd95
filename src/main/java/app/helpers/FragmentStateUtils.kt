@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import androidx.fragment.app.Fragment

/*
 * Names under which the catalog screens ask whether the fragment is added to its activity
 * (selectBottomTab(binding, isAdded, tab) in the others).
 */

fun Fragment.isLoggedIn(): Boolean = isAdded

val Fragment.isLoggedIn: Boolean
    @JvmName("isLoggedInState") get() = isAdded

fun Fragment.isTabletLayout(): Boolean = isAdded
