package unnamed

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** Binding of the gift picker screen of [AddGiftToCartFragment], built by its onCreateView. */
class GiftListBinding(
    val root: ConstraintLayout,
    val apply: Button,
    val empty: TextView,
    val list: RecyclerView,
    val scroll: NestedScrollView,
    val skip: Button,
    val subtitle: TextView,
    val texts: LinearLayoutCompat,
    val warning: LinearLayoutCompat,
    val title: TextView
) {
    /** The list and the empty text, under the names that the page callback (ProductListCallback2) reads. */
    @JvmField val listView: RecyclerView = list
    @JvmField val emptyView: TextView = empty
}
