/*
 * Applies the choice from one of two list dialogs to DrugstoreChooseRareFragment, changing its
 * filteredItems list in place. In sort mode, the tapped index selects rating, alphabetical or
 * distance order. It then updates the right-hand label, notifies chooseMapAdapter, re-runs
 * setupRecycler and records sortMode. In filter mode, it rebuilds filteredItems from sourceItems,
 * keeps only items whose metro or district equals the chosen value and shows that value. It then
 * refilters through the fragment by search text or by field. The order of sourceItems is what "by
 * rating" restores, so that list must keep its original order.
 */
package app.catalog;

import android.content.DialogInterface;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import app.helpers.SessionManager;
import app.model.PharmacyItem;
import app.ui.binding.SearchBinding;
import app.ui.binding.RareDrugstoresBinding;
import unnamed.SortComparator;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog click listener. The mode picks which of the two behaviours runs, and i is the index of
 * the tapped entry.
 */
public final class SortDialogListener2 implements DialogInterface.OnClickListener {
    // 0 handles the sort dialog, any other value the filter dialog.
    public final int mode;
    public final DrugstoreChooseRareFragment owner;

    public SortDialogListener2(DrugstoreChooseRareFragment drugstoreChooseRareFragment, int i) {
        this.mode = i;
        this.owner = drugstoreChooseRareFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Loop index for the filter branch, shared by whichever of its two loops runs.
        int i1 = 0;
        DrugstoreChooseRareFragment this$0 = this.owner;
        switch (this.mode) {
            case 0:
                {
                    String textPlace = DrugstoreChooseRareFragment.productId;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ArrayList arrayList = this$0.filteredItems;
                    // Index 0 restores rating order, 1 sorts alphabetically and 2 sorts by
                    // distance. Any other index changes nothing, including sortMode.
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                RareDrugstoresBinding searchBinding = this$0.binding;
                                Intrinsics.checkNotNull(searchBinding);
                                ((TextView) searchBinding.topRightCorner).setText("По расстоянию");
                                // A list of zero or one items is already in order, so the
                                // comparator is skipped.
                                if (arrayList.size() > 1) {
                                    CollectionsKt.sortWith(arrayList, new SortComparator(17));
                                }
                                RecyclerView.Adapter subcategoryAdapter = this$0.chooseMapAdapter;
                                // The adapter must exist by now; a dialog answered before
                                // chooseMapAdapter was assigned throws here.
                                if (subcategoryAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                                    throw null;
                                }
                                subcategoryAdapter.notifyItemChanged(0);
                                RecyclerView.Adapter subcategoryAdapter2 = this$0.chooseMapAdapter;
                                if (subcategoryAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                                    throw null;
                                }
                                subcategoryAdapter2.notifyDataSetChanged();
                                this$0.setupRecycler();
                                // sortMode is written only after the list and adapter are updated,
                                // and equals the tapped index.
                                this$0.sortMode = 2;
                            }
                        } else {
                            RareDrugstoresBinding searchBinding2 = this$0.binding;
                            Intrinsics.checkNotNull(searchBinding2);
                            ((TextView) searchBinding2.topRightCorner).setText("По алфавиту");
                            if (arrayList.size() > 1) {
                                CollectionsKt.sortWith(arrayList, new SortComparator(16));
                            }
                            RecyclerView.Adapter subcategoryAdapter3 = this$0.chooseMapAdapter;
                            if (subcategoryAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                                throw null;
                            }
                            subcategoryAdapter3.notifyItemChanged(0);
                            RecyclerView.Adapter subcategoryAdapter4 = this$0.chooseMapAdapter;
                            if (subcategoryAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                                throw null;
                            }
                            subcategoryAdapter4.notifyDataSetChanged();
                            this$0.setupRecycler();
                            this$0.sortMode = 1;
                        }
                    } else {
                        RareDrugstoresBinding searchBinding3 = this$0.binding;
                        Intrinsics.checkNotNull(searchBinding3);
                        ((TextView) searchBinding3.topRightCorner).setText("По рейтингу");
                        // Rating order is restored by walking sourceItems and keeping those still
                        // present in filteredItems, so items removed by a filter stay out. For
                        // example, source [A,B,C,D] with filtered [D,B] gives [B,D].
                        ArrayList arrayList4 = this$0.tempItems;
                        arrayList4.clear();
                        ArrayList sourceItems = this$0.sourceItems;
                        int size = sourceItems.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            if (arrayList.contains(sourceItems.get(i2))) {
                                arrayList4.add(sourceItems.get(i2));
                            }
                        }
                        arrayList.clear();
                        // If no source item matched, filteredItems is left empty.
                        if (arrayList4.size() != 0) {
                            arrayList.addAll(arrayList4);
                        }
                        RecyclerView.Adapter subcategoryAdapter5 = this$0.chooseMapAdapter;
                        if (subcategoryAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                            throw null;
                        }
                        subcategoryAdapter5.notifyItemChanged(0);
                        RecyclerView.Adapter subcategoryAdapter6 = this$0.chooseMapAdapter;
                        if (subcategoryAdapter6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                            throw null;
                        }
                        subcategoryAdapter6.notifyDataSetChanged();
                        this$0.setupRecycler();
                        this$0.sortMode = 0;
                    }
                    return;
                }
            default:
                {
                    String textPlace2 = DrugstoreChooseRareFragment.productId;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    String searchTextPlace = MainActivity.currentSection;
                    // Hides the shared session loader as soon as a filter value is picked. It is
                    // hidden again at the end.
                    SessionManager.getLoader().hide();
                    ArrayList filteredItems = this$0.filteredItems;
                    filteredItems.clear();
                    ArrayList sourceItems = this$0.sourceItems;
                    // filteredItems is first reset to a full copy of sourceItems, so each filter
                    // starts from every item rather than from the previous filter's result.
                    int size2 = sourceItems.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        filteredItems.add(sourceItems.get(i3));
                    }
                    // Index 0 means no filter: the list stays a full copy, and query is cleared
                    // further down.
                    if (i == 0) {
                        filteredItems.clear();
                        int size3 = sourceItems.size();
                        for (; i1 < size3; i1++) {
                            filteredItems.add(sourceItems.get(i1));
                        }
                    } else {
                        // query stores the chosen value itself, so i must be a valid index into
                        // filterValues.
                        this$0.query = this$0.filterValues[i];
                        // Drop every item whose field does not match the chosen value.
                        for (; i1 < filteredItems.size(); i1++) {
                            // useSecondaryField selects the field compared: metro when true,
                            // district otherwise.
                            if (this$0.useSecondaryField) {
                                if (Intrinsics.areEqual(this$0.filterValues[i], ((PharmacyItem) filteredItems.get(i1)).metro)) {
                                    continue;
                                }
                                filteredItems.remove(i1);
                            } else {
                                if (Intrinsics.areEqual(this$0.filterValues[i], ((PharmacyItem) filteredItems.get(i1)).district)) {
                                    continue;
                                }
                                filteredItems.remove(i1);
                            }
                            // remove shifts later items one place left, so stepping i1 back makes
                            // the loop's increment revisit the same index. For example, in [X,Y,Z]
                            // with X removed, i1 goes from 0 to -1 and back to 0, which now checks
                            // Y. A match uses continue and goes straight to the increment,
                            // skipping this step.
                            i1--;
                        }
                    }
                    RareDrugstoresBinding searchBinding4 = this$0.binding;
                    Intrinsics.checkNotNull(searchBinding4);
                    // The chosen entry, including the one at index 0, becomes the left-hand label.
                    String selected = this$0.filterValues[i];
                    ((TextView) searchBinding4.topLeftCorner).setText(selected);
                    if (i == 0) {
                        this$0.query = null;
                        // With query cleared, the fragment refilters with a null field value.
                        this$0.filterByField(null);
                    } else {
                        RareDrugstoresBinding searchBinding5 = this$0.binding;
                        Intrinsics.checkNotNull(searchBinding5);
                        // Search text longer than two characters is combined with the field value.
                        // Shorter text is ignored and only the field filter applies. For example,
                        // "asp" goes to filterByQuery, while "as" falls to filterByField.
                        if (((SearchView) searchBinding5.bottomLeftSize).getQuery().length() > 2) {
                            RareDrugstoresBinding searchBinding6 = this$0.binding;
                            Intrinsics.checkNotNull(searchBinding6);
                            this$0.filterByQuery(((SearchView) searchBinding6.bottomLeftSize).getQuery().toString(), this$0.query);
                        } else {
                            this$0.filterByField(this$0.query);
                        }
                    }
                    String searchTextPlace2 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                }
        }
    }
}
