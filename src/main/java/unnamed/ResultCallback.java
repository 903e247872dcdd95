package unnamed;

import java.util.List;

/**
 * Callback for loaded result items.
 */
public interface ResultCallback {

    /**
     * Delivers the loaded items. onEmpty is the separate path used when there are none.
     */
    void onResult(List items);

    void onEmpty();

    /**
     * Single-method callback that receives one result of any type.
     */
    void onResult(Object result);
}
