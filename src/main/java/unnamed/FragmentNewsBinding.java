package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_news (NewsFragment): the news list and its empty-result warning. */
public final class FragmentNewsBinding {
    public final LinearLayoutCompat root;
    public final TextView emptyWarning;
    public final RecyclerView newsList;

    public FragmentNewsBinding(LinearLayoutCompat root, TextView emptyWarning, RecyclerView newsList) {
        this.root = root;
        this.emptyWarning = emptyWarning;
        this.newsList = newsList;
    }
}
