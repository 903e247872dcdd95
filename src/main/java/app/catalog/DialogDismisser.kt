package app.catalog

/**
 * Posted to a screen's scroll view once its list is filled: scrolls back to the offset that the
 * screen saved. The kind says which screen the owner is. Kind 11 is the search suggestions'
 * debounced request instead (SearchFragment2.searchCallback, posted 500 ms after the last key).
 */
class DialogDismisser(@JvmField val kind: Int, @JvmField val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (owner as PromoSubcatalogFragment).let { it.binding!!.scrollView.scrollTo(0, it.scrollPosition) }
            8 -> (owner as PromoPageFragment).let { it.binding!!.scrollView.scrollTo(0, it.scrollPosition) }
            9 -> (owner as SubcatalogFragment5).let { it.binding!!.scrollView.scrollTo(0, it.scrollPosition) }
            10 -> (owner as PromocodeFragment).let { (it.binding!!.iconView as android.view.View).scrollTo(0, it.scrollPosition) }
            11 -> (owner as SearchFragment2).requestSuggestions()
            13 -> (owner as SubcatalogFragment2).let { it.binding!!.scrollView.scrollTo(0, it.mScrollPostition) }
            14 -> (owner as SubcatalogFragment3).let { it.catalogBinding!!.scrollView.scrollTo(0, it.scrollPosition) }
        }
    }
}
