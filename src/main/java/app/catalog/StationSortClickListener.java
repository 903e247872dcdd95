/*
 * Handles the two choice dialogs of the station list, with mode picking which: 0 is the
 * district-or-metro filter, and any other value is the sort-order picker. Both work on lists
 * filled by StationResponseHandler: cityItems keeps the full list in received order, while
 * selectedItems is rebuilt from it, filtered by locationName and reordered before drugstoreAdapter
 * is notified. The sort picker records its choice in pendingCount and in the sort label's text.
 * The filter path reads pendingCount back to keep that order after filtering. The filter path and
 * each of the three sort choices need drugstoreAdapter set, or they throw
 * UninitializedPropertyAccessException.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.widget.TextView;

import com.obnerix.android.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import unnamed.SortComparator;

import app.holder.VariantHolder;

import app.helpers.SessionManager;


/**
 * The which argument i is the clicked row. In filter mode it indexes owner.selectedIds directly,
 * so the dialog rows must list selectedIds in the same order.
 */
public final class StationSortClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DrugstoreListFragment owner;

    public StationSortClickListener(DrugstoreListFragment catalogFragment3, int i) {
        this.mode = i;
        this.owner = catalogFragment3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // Filter by the chosen district or metro station; item 0 shows all
                String str = DrugstoreListFragment.dfmId;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // Starts from a full copy of cityItems so that an earlier filter does not narrow
                // this one.
                this.owner.selectedItems.clear();
                int size = this.owner.cityItems.size();
                for (int i2 = 0; i2 < size; i2++) {
                    this.owner.selectedItems.add(this.owner.cityItems.get(i2));
                }
                if (i != 0) {
                    // locationName holds the chosen group so later steps can re-filter from
                    // cityItems.
                    this.owner.locationName = this.owner.selectedIds[i];
                    int i3 = 0;
                    // Removing at i3 shifts later items left, so i3 steps back to retest the same
                    // index. For example, [A(X), B(Y), C(X)] filtered to X removes B at 1, retests
                    // index 1 (now C) and ends as [A, C]. isLoading decides whether metro or
                    // district is compared.
                    while (i3 < this.owner.selectedItems.size()) {
                        DrugstoreListFragment catalogFragment3 = this.owner;
                        if (!catalogFragment3.isLoading) {
                            if (!Intrinsics.areEqual(catalogFragment3.selectedIds[i], this.owner.selectedItems.get(i3).district)) {
                                this.owner.selectedItems.remove(i3);
                                i3--;
                            }
                        } else if (!Intrinsics.areEqual(catalogFragment3.selectedIds[i], this.owner.selectedItems.get(i3).metro)) {
                            this.owner.selectedItems.remove(i3);
                            i3--;
                        }
                        i3++;
                    }
                    // filterItems gets a snapshot of the filtered stations taken before sorting.
                    this.owner.filterItems.clear();
                    int size2 = this.owner.selectedItems.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        this.owner.filterItems.add(this.owner.selectedItems.get(i4));
                    }
                    VariantHolder variantHolder = this.owner.listBinding;
                    Intrinsics.checkNotNull(variantHolder);
                    // Reads the sort order from the sort label text that the other mode writes,
                    // matching its three exact labels (rating, alphabetical, distance). Any other
                    // text leaves the order as is, and lists of fewer than two items are never
                    // sorted.
                    CharSequence text = ((TextView) variantHolder.fourth).getText();
                    if (Intrinsics.areEqual(text, "По рейтингу")) {
                        if (this.owner.selectedItems.size() > 1) {
                            Collections.sort(this.owner.selectedItems, new SortComparator(22));
                        }
                    } else if (Intrinsics.areEqual(text, "По алфавиту")) {
                        if (this.owner.selectedItems.size() > 1) {
                            Collections.sort(this.owner.selectedItems, new SortComparator(23));
                        }
                    } else if (Intrinsics.areEqual(text, "По расстоянию") && this.owner.selectedItems.size() > 1) {
                        Collections.sort(this.owner.selectedItems, new SortComparator(24));
                    }
                } else {
                    // Row 0 clears locationName so the rebuild below keeps every station.
                    this.owner.locationName = null;
                    this.owner.selectedItems.clear();
                    int size3 = this.owner.cityItems.size();
                    for (int i5 = 0; i5 < size3; i5++) {
                        this.owner.selectedItems.add(this.owner.cityItems.get(i5));
                    }
                }
                this.owner.resetSelection();
                VariantHolder variantHolder2 = this.owner.listBinding;
                Intrinsics.checkNotNull(variantHolder2);
                ((TextView) variantHolder2.third).setText(this.owner.selectedIds[i]);
                String str3 = this.owner.locationName;
                // selectedItems is rebuilt again from cityItems by locationName, in cityItems
                // order. Any order set above is replaced, and the pendingCount step below decides
                // the final order.
                this.owner.selectedItems.clear();
                int size4 = this.owner.cityItems.size();
                for (int i6 = 0; i6 < size4; i6++) {
                    DrugstoreListFragment catalogFragment32 = this.owner;
                    if (!catalogFragment32.isLoading) {
                        if (str3 == null || str3.equals(catalogFragment32.cityItems.get(i6).district)) {
                            this.owner.selectedItems.add(this.owner.cityItems.get(i6));
                        }
                    } else if (str3 == null || str3.equals(catalogFragment32.cityItems.get(i6).metro)) {
                        this.owner.selectedItems.add(this.owner.cityItems.get(i6));
                    }
                }
                // Re-apply the current sort order
                int i7 = this.owner.pendingCount;
                // pendingCount 0 (rating) keeps cityItems order. resultItems gathers, in cityItems
                // order, each station that selectedItems contains per StoreLocation.equals, then
                // replaces selectedItems; if nothing matched, selectedItems stays empty.
                if (i7 == 0) {
                    this.owner.resultItems.clear();
                    int size5 = this.owner.cityItems.size();
                    for (int i8 = 0; i8 < size5; i8++) {
                        if (this.owner.selectedItems.contains(this.owner.cityItems.get(i8))) {
                            this.owner.resultItems.add(this.owner.cityItems.get(i8));
                        }
                    }
                    this.owner.selectedItems.clear();
                    if (this.owner.resultItems.size() != 0) {
                        this.owner.selectedItems.addAll(this.owner.resultItems);
                    }
                } else if (i7 == 1) {
                    if (this.owner.selectedItems.size() > 1) {
                        Collections.sort(this.owner.selectedItems, new SortComparator(25));
                    }
                } else if (i7 == 2 && this.owner.selectedItems.size() > 1) {
                    Collections.sort(this.owner.selectedItems, new SortComparator(26));
                }
                // A null adapter skips this first block but then reaches a throw below, so the
                // station list must have loaded before the filter is used.
                RecyclerView.Adapter multiViewAdapter = this.owner.drugstoreAdapter;
                if (multiViewAdapter != null) {
                    multiViewAdapter.notifyItemChanged(0);
                    RecyclerView.Adapter multiViewAdapter2 = this.owner.drugstoreAdapter;
                    if (multiViewAdapter2 != null) {
                        multiViewAdapter2.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                }
                RecyclerView.Adapter multiViewAdapter3 = this.owner.drugstoreAdapter;
                String str4 = "chooseMapAdapter";
                if (multiViewAdapter3 != null) {
                    multiViewAdapter3.notifyItemChanged(0);
                    RecyclerView.Adapter multiViewAdapter4 = this.owner.drugstoreAdapter;
                    if (multiViewAdapter4 != null) {
                        // The range update covers the current filtered size before the full
                        // refresh. The loader is hidden only on this successful path.
                        multiViewAdapter4.notifyItemRangeChanged(0, this.owner.selectedItems.size());
                        RecyclerView.Adapter multiViewAdapter5 = this.owner.drugstoreAdapter;
                        if (multiViewAdapter5 != null) {
                            multiViewAdapter5.notifyDataSetChanged();
                            String str5 = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str4);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str4);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str4);
                throw null;
            default:
                // Sort order: 0 by rating, 1 alphabetically, 2 by distance
                String str6 = DrugstoreListFragment.dfmId;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Any i other than 0, 1 or 2 changes nothing and returns.
                if (i != 0) {
                    if (i == 1) {
                        VariantHolder variantHolder3 = this.owner.listBinding;
                        Intrinsics.checkNotNull(variantHolder3);
                        ((TextView) variantHolder3.fourth).setText("По алфавиту");
                        // Sorts selectedItems in place, so the current filter is kept and only its
                        // members are reordered; empty or single-item lists are left alone.
                        if (this.owner.selectedItems.size() > 1) {
                            Collections.sort(this.owner.selectedItems, new SortComparator(20));
                        }
                        RecyclerView.Adapter multiViewAdapter6 = this.owner.drugstoreAdapter;
                        if (multiViewAdapter6 != null) {
                            multiViewAdapter6.notifyItemChanged(0);
                            RecyclerView.Adapter multiViewAdapter7 = this.owner.drugstoreAdapter;
                            if (multiViewAdapter7 != null) {
                                multiViewAdapter7.notifyDataSetChanged();
                                this.owner.setupRecycler();
                                // pendingCount 1 tells the filter dialog to reapply the
                                // alphabetical comparator after it re-filters.
                                this.owner.pendingCount = 1;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                            throw null;
                        }
                    } else if (i == 2) {
                        VariantHolder variantHolder4 = this.owner.listBinding;
                        Intrinsics.checkNotNull(variantHolder4);
                        ((TextView) variantHolder4.fourth).setText("По расстоянию");
                        if (this.owner.selectedItems.size() > 1) {
                            Collections.sort(this.owner.selectedItems, new SortComparator(21));
                        }
                        RecyclerView.Adapter multiViewAdapter8 = this.owner.drugstoreAdapter;
                        if (multiViewAdapter8 != null) {
                            multiViewAdapter8.notifyItemChanged(0);
                            RecyclerView.Adapter multiViewAdapter9 = this.owner.drugstoreAdapter;
                            if (multiViewAdapter9 != null) {
                                multiViewAdapter9.notifyDataSetChanged();
                                this.owner.setupRecycler();
                                // pendingCount 2 marks the distance order for the filter dialog to
                                // reapply.
                                this.owner.pendingCount = 2;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                            throw null;
                        }
                    }
                    return;
                }
                VariantHolder variantHolder5 = this.owner.listBinding;
                Intrinsics.checkNotNull(variantHolder5);
                ((TextView) variantHolder5.fourth).setText("По рейтингу");
                // Rating order is cityItems order. For example, cityItems [A, B, C] with
                // selectedItems [C, A] rebuilds selectedItems as [A, C], keeping the filter but
                // dropping any earlier sort.
                this.owner.resultItems.clear();
                int size6 = this.owner.cityItems.size();
                for (int i9 = 0; i9 < size6; i9++) {
                    if (this.owner.selectedItems.contains(this.owner.cityItems.get(i9))) {
                        this.owner.resultItems.add(this.owner.cityItems.get(i9));
                    }
                }
                this.owner.selectedItems.clear();
                if (this.owner.resultItems.size() != 0) {
                    this.owner.selectedItems.addAll(this.owner.resultItems);
                }
                RecyclerView.Adapter multiViewAdapter10 = this.owner.drugstoreAdapter;
                if (multiViewAdapter10 != null) {
                    multiViewAdapter10.notifyItemChanged(0);
                    RecyclerView.Adapter multiViewAdapter11 = this.owner.drugstoreAdapter;
                    if (multiViewAdapter11 != null) {
                        multiViewAdapter11.notifyDataSetChanged();
                        this.owner.setupRecycler();
                        // 0 makes the filter dialog restore cityItems order after re-filtering.
                        this.owner.pendingCount = 0;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                throw null;
        }
    }
}
