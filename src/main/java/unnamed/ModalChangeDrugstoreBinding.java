/*
 * Holds the eighteen views of the pharmacy change modal as final fields. They cover the drugstore
 * list, a search box, filter and sort rows, a tools row with a check row inside it, warning, back
 * and reset texts, the backdrop, the content card, a progress layout and a top spacer.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout modal_change_drugstore (ChangeDrugstoreDialog looks the views up). */
public final class ModalChangeDrugstoreBinding {
    public final ConstraintLayout root;
    public final RecyclerView drugstoreItems;
    public final SearchView searchInput;
    public final LinearLayoutCompat searchWrapper;
    public final TextView filterText;
    public final LinearLayoutCompat filterWrapper;
    public final LinearLayoutCompat sortWrapper;
    public final LinearLayoutCompat toolsWrapper;
    /**
     * The check icon and its wrapper are held separately: one for the mark and one for the whole
     * row.
     */
    public final AppCompatImageView yandexCheck;
    public final LinearLayoutCompat yandexWrapper;
    public final TextView sortText;
    public final TextView warning;
    public final TextView back;
    public final AppCompatImageView backdrop;
    public final CardView content;
    /**
     * progressBar is typed as a LinearLayoutCompat, not a ProgressBar, so without a further lookup
     * only View and layout methods are available on it.
     */
    public final LinearLayoutCompat progressBar;
    public final TextView reset;
    public final View topSpace;

    /**
     * The eighteen arguments are assigned in declaration order. Several share the TextView or
     * LinearLayoutCompat type, so a swapped pair such as filterText and sortText, or searchWrapper
     * and filterWrapper, compiles yet binds the wrong view.
     */
    public ModalChangeDrugstoreBinding(ConstraintLayout root, RecyclerView drugstoreItems, SearchView searchInput,
                                       LinearLayoutCompat searchWrapper, TextView filterText,
                                       LinearLayoutCompat filterWrapper, LinearLayoutCompat sortWrapper,
                                       LinearLayoutCompat toolsWrapper, AppCompatImageView yandexCheck,
                                       LinearLayoutCompat yandexWrapper, TextView sortText, TextView warning,
                                       TextView back, AppCompatImageView backdrop, CardView content,
                                       LinearLayoutCompat progressBar, TextView reset, View topSpace) {
        this.root = root;
        this.drugstoreItems = drugstoreItems;
        this.searchInput = searchInput;
        this.searchWrapper = searchWrapper;
        this.filterText = filterText;
        this.filterWrapper = filterWrapper;
        this.sortWrapper = sortWrapper;
        this.toolsWrapper = toolsWrapper;
        this.yandexCheck = yandexCheck;
        this.yandexWrapper = yandexWrapper;
        this.sortText = sortText;
        this.warning = warning;
        this.back = back;
        this.backdrop = backdrop;
        this.content = content;
        this.progressBar = progressBar;
        this.reset = reset;
        this.topSpace = topSpace;
    }
}
