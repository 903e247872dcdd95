/*
 * Dialog click handler for ChooseMapFragment whose option field picks the dialog: 0 handles the
 * sort-order choice, and any other value handles the district choice, with the clicked index i
 * selecting the entry. Sorting reorders shownItems in place, updates the topRightCorner label,
 * redraws and refreshes chooseMapAdapter, calls setupList and stores i in sortMode; that path
 * throws if the adapter is not yet set. The district choice rebuilds shownItems from sourceItems,
 * drops entries that don't match districts[i], labels topLeftCorner and hands off to
 * filterByRegion or filterByName.
 */
package app.catalog;

import android.content.DialogInterface;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.helpers.SessionManager;
import app.model.PharmacyItem;
import unnamed.SortComparator;
import app.ui.binding.SearchBinding;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SortDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the sort branch; every other value goes to the default district branch.
     */
    public final int option;
    public final ChooseMapFragment fragment;

    public SortDialogListener(ChooseMapFragment chooseMapFragment, int i) {
        this.option = i;
        this.fragment = chooseMapFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.option;
        ChooseMapFragment chooseMapFragment = this.fragment;
        switch (i2) {
            case 0:
                // Sort order chosen
                String str = ChooseMapFragment.productCode;
                Intrinsics.checkNotNullParameter(chooseMapFragment, "this$0");
                ArrayList arrayList = chooseMapFragment.shownItems;
                // Index 0 restores source order: filteredItems is rebuilt from sourceItems keeping
                // only items still in shownItems, so sourceItems [A,B,C,D] with shownItems [D,B]
                // yields [B,D], which then replaces shownItems; contains uses equals, so a shown
                // item absent from sourceItems is dropped.
                if (i == 0) {
                    SearchBinding searchBinding = chooseMapFragment.binding;
                    Intrinsics.checkNotNull(searchBinding);
                    ((TextView) searchBinding.topRightCorner).setText("По рейтингу");
                    ArrayList arrayList2 = chooseMapFragment.filteredItems;
                    arrayList2.clear();
                    int size = chooseMapFragment.sourceItems.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        if (arrayList.contains(chooseMapFragment.sourceItems.get(i3))) {
                            arrayList2.add(chooseMapFragment.sourceItems.get(i3));
                        }
                    }
                    arrayList.clear();
                    // If none of the shown items appear in sourceItems, shownItems stays empty.
                    if (arrayList2.size() != 0) {
                        arrayList.addAll(arrayList2);
                    }
                    RecyclerView.Adapter subcategoryAdapter = chooseMapFragment.chooseMapAdapter;
                    // Kotlin lateinit check: throws UninitializedPropertyAccessException if
                    // chooseMapAdapter has not been created.
                    if (subcategoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                    // In every sort branch notifyDataSetChanged runs before refresh and setupList,
                    // and sortMode is written last, only after the list work has completed.
                    subcategoryAdapter.notifyDataSetChanged();
                    RecyclerView.Adapter subcategoryAdapter2 = chooseMapFragment.chooseMapAdapter;
                    if (subcategoryAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                    subcategoryAdapter2.refresh();
                    chooseMapFragment.setupList();
                    chooseMapFragment.sortMode = 0;
                    return;
                }
                if (i == 1) {
                    SearchBinding searchBinding2 = chooseMapFragment.binding;
                    Intrinsics.checkNotNull(searchBinding2);
                    ((TextView) searchBinding2.topRightCorner).setText("По алфавиту");
                    // Lists of zero or one entry are left untouched, and no comparator is built
                    // for them.
                    if (arrayList.size() > 1) {
                        m8.j_2.f(arrayList, new SortComparator(10));
                    }
                    RecyclerView.Adapter subcategoryAdapter3 = chooseMapFragment.chooseMapAdapter;
                    if (subcategoryAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                    subcategoryAdapter3.notifyDataSetChanged();
                    RecyclerView.Adapter subcategoryAdapter4 = chooseMapFragment.chooseMapAdapter;
                    if (subcategoryAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                    subcategoryAdapter4.refresh();
                    chooseMapFragment.setupList();
                    chooseMapFragment.sortMode = 1;
                    return;
                }
                if (i == 2) {
                    SearchBinding searchBinding3 = chooseMapFragment.binding;
                    Intrinsics.checkNotNull(searchBinding3);
                    ((TextView) searchBinding3.topRightCorner).setText("По цене");
                    // With hasExpiryInfo set, the first entry is taken out before sorting and
                    // headerItem is put back at index 0 afterwards, so [header, X, Y] sorts only
                    // [X, Y] and the header stays on top.
                    if (chooseMapFragment.hasExpiryInfo) {
                        arrayList.remove(0);
                    }
                    // The size is checked after the header was removed, so one item plus the
                    // header skips the sort.
                    if (arrayList.size() > 1) {
                        m8.j_2.f(arrayList, new SortComparator(11));
                    }
                    if (chooseMapFragment.hasExpiryInfo) {
                        arrayList.add(0, chooseMapFragment.headerItem);
                    }
                    RecyclerView.Adapter subcategoryAdapter5 = chooseMapFragment.chooseMapAdapter;
                    if (subcategoryAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                    subcategoryAdapter5.notifyDataSetChanged();
                    RecyclerView.Adapter subcategoryAdapter6 = chooseMapFragment.chooseMapAdapter;
                    if (subcategoryAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                    }
                    subcategoryAdapter6.refresh();
                    chooseMapFragment.setupList();
                    chooseMapFragment.sortMode = 2;
                    return;
                }
                // Any index above 3 returns without touching the label, the list or sortMode.
                if (i != 3) {
                    return;
                }
                SearchBinding searchBinding4 = chooseMapFragment.binding;
                Intrinsics.checkNotNull(searchBinding4);
                ((TextView) searchBinding4.topRightCorner).setText("По расстоянию");
                if (arrayList.size() > 1) {
                    m8.j_2.f(arrayList, new SortComparator(12));
                }
                RecyclerView.Adapter subcategoryAdapter7 = chooseMapFragment.chooseMapAdapter;
                if (subcategoryAdapter7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                    throw null;
                }
                subcategoryAdapter7.notifyDataSetChanged();
                RecyclerView.Adapter subcategoryAdapter8 = chooseMapFragment.chooseMapAdapter;
                if (subcategoryAdapter8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                    throw null;
                }
                subcategoryAdapter8.refresh();
                chooseMapFragment.setupList();
                chooseMapFragment.sortMode = 3;
                return;
            default:
                // District filter chosen
                String str2 = ChooseMapFragment.productCode;
                Intrinsics.checkNotNullParameter(chooseMapFragment, "this$0");
                String str3 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // shownItems is reset to a full copy of sourceItems first, so each district choice
                // filters from scratch instead of narrowing the previous selection.
                ArrayList arrayList3 = chooseMapFragment.shownItems;
                arrayList3.clear();
                int size2 = chooseMapFragment.sourceItems.size();
                for (int i4 = 0; i4 < size2; i4++) {
                    arrayList3.add(chooseMapFragment.sourceItems.get(i4));
                }
                // Index 0 keeps the full list; districts[0] serves only as the label.
                if (i == 0) {
                    arrayList3.clear();
                    int size3 = chooseMapFragment.sourceItems.size();
                    for (int i5 = 0; i5 < size3; i5++) {
                        arrayList3.add(chooseMapFragment.sourceItems.get(i5));
                    }
                } else {
                    // i must lie inside districts, or ArrayIndexOutOfBoundsException is thrown
                    // after shownItems has already been reset.
                    chooseMapFragment.selectedRegion = chooseMapFragment.districts[i];
                    for (int i6 = 0; i6 < arrayList3.size(); i6++) {
                        // hasStationFilter decides whether stationCode or district is compared;
                        // Intrinsics.areEqual treats two nulls as equal.
                        if (chooseMapFragment.hasStationFilter) {
                            if (!Intrinsics.areEqual(chooseMapFragment.districts[i], ((PharmacyItem) arrayList3.get(i6)).stationCode)) {
                                // After a removal the next item shifts into index i6, so i6--
                                // makes the loop check that slot again: removing index 2 of
                                // [A,B,C,D] moves D to 2, and the decrement plus the loop
                                // increment examine index 2 once more.
                                arrayList3.remove(i6);
                                i6--;
                            }
                        } else {
                            if (!Intrinsics.areEqual(chooseMapFragment.districts[i], ((PharmacyItem) arrayList3.get(i6)).district)) {
                                arrayList3.remove(i6);
                                i6--;
                            }
                        }
                    }
                }
                SearchBinding searchBinding5 = chooseMapFragment.binding;
                Intrinsics.checkNotNull(searchBinding5);
                String str4 = chooseMapFragment.districts[i];
                ((TextView) searchBinding5.topLeftCorner).setText(str4);
                // Index 0 clears the stored region and filters with null.
                if (i == 0) {
                    chooseMapFragment.selectedRegion = null;
                    chooseMapFragment.filterByRegion(null);
                } else {
                    SearchBinding searchBinding6 = chooseMapFragment.binding;
                    Intrinsics.checkNotNull(searchBinding6);
                    // A query longer than two characters, such as "asp", combines name and region
                    // filtering; "as" or an empty query falls back to filterByRegion alone.
                    if (((SearchView) searchBinding6.bottomLeftSize).getQuery().length() > 2) {
                        SearchBinding searchBinding7 = chooseMapFragment.binding;
                        Intrinsics.checkNotNull(searchBinding7);
                        chooseMapFragment.filterByName(((SearchView) searchBinding7.bottomLeftSize).getQuery().toString(), chooseMapFragment.selectedRegion);
                    } else {
                        chooseMapFragment.filterByRegion(chooseMapFragment.selectedRegion);
                    }
                }
                RecyclerView.Adapter subcategoryAdapter9 = chooseMapFragment.chooseMapAdapter;
                // Unlike the sort branch, a missing adapter is skipped here instead of throwing.
                if (subcategoryAdapter9 != null) {
                    subcategoryAdapter9.refresh();
                }
                String str5 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                return;
        }
    }
}
