package unnamed;

import android.view.View;

/**
 * The taps of a MixedItemAdapter drugstore row, handed to the adapter's DrugstoreListener: kind 0
 * is the "about" link of an editable row (the favourite drugstores), kind 1 the whole row of the
 * others (the drugstore list); both open the drugstore.
 */
public final class DrugstoreActionListener implements View.OnClickListener {
    public final MixedItemAdapter adapter;
    public final Drugstore drugstore;
    public final int kind;

    public DrugstoreActionListener(MixedItemAdapter adapter, Drugstore drugstore, int kind) {
        this.adapter = adapter;
        this.drugstore = drugstore;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((DrugstoreListener) this.adapter.listener).onDrugstoreSelected(this.drugstore);
    }
}
