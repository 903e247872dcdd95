@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import unnamed.AppConstants

/*
 * The members of AppUtilsKt that the pickup/delivery and drugstore screens call and no other
 * AppUtils file holds; they come into the build together with those screens.
 */

/**
 * The city search hint of AppUtils.setSearchHint on the top bar's search field, which is an
 * androidx SearchView (ActivityMainBinding.searchBar).
 */
fun androidx.appcompat.widget.SearchView.updateSearchHint() {
    // City names that already carry a settlement abbreviation get no "г." prefix.
    if (Regex("\\s[a-zA-Z\u0430-\u044f\u0410-\u042f]+\\.").containsMatchIn(AppConstants.cityName.toString())) {
        queryHint = "Поиск в " + AppConstants.cityName
    } else {
        queryHint = "Поиск в г." + AppConstants.cityName
    }
}
