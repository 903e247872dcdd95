package app.cart.dialog

/** Screen actions that the cart and product screens override: drop the screens stacked over them, reload. */
interface FragmentActions {
    fun removeFragments() {}

    fun refresh() {}
}
