@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.helpers

import app.database.CartDatabase
import app.model.ProductListing
import unnamed.AppConstants
import unnamed.Order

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

/**
 * The cart's rows (CartDatabase.getOrders) as the booking screen's order rows, field for field as
 * CartDatabase.toOrder maps them.
 */
fun cartOrders(rows: List<ProductListing>): ArrayList<Order> = rows.mapTo(ArrayList()) { CartDatabase.toOrder(it) }

/** The cart's rows that go into the order: the ones marked selected. */
fun prepareOrderItems(rows: List<ProductListing>): ArrayList<Order> = ArrayList(cartOrders(rows).filter { it.active })
