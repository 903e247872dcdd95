package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the news article screen (NewsPageFragment). The fields keep the names that the
 * screen reads: components is the root, instances the picture, providers the products list,
 * seenDispatchers the scroll view, executorHolder the text, initResult the title and
 * componentFactory the warning shown instead of the article.
 */
public final class NewsPageBinding {
    public final LinearLayoutCompat components;
    public final ShapeableImageView instances;
    public final RecyclerView providers;
    public final NestedScrollView seenDispatchers;
    public final TextView executorHolder;
    public final TextView initResult;
    public final TextView componentFactory;

    public NewsPageBinding(LinearLayoutCompat components, ShapeableImageView instances, RecyclerView providers,
            NestedScrollView seenDispatchers, TextView executorHolder, TextView initResult, TextView componentFactory) {
        this.components = components;
        this.instances = instances;
        this.providers = providers;
        this.seenDispatchers = seenDispatchers;
        this.executorHolder = executorHolder;
        this.initResult = initResult;
        this.componentFactory = componentFactory;
    }
}
