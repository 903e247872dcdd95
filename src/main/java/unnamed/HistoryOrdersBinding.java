package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the order history list (HistoryOrdersFragment): the date chips, the orders and the empty warning. */
public final class HistoryOrdersBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView historyDates;
    public final RecyclerView historyOrders;
    public final TextView historyOrdersWarning;

    public HistoryOrdersBinding(LinearLayoutCompat root, RecyclerView historyDates, RecyclerView historyOrders,
            TextView historyOrdersWarning) {
        this.root = root;
        this.historyDates = historyDates;
        this.historyOrders = historyOrders;
        this.historyOrdersWarning = historyOrdersWarning;
    }
}
