/*
 * Callback that receives a single PostSummary when a result is ready.
 */
package app.cart;

import app.model.PostSummary;

public interface ResultListener {
    void onResult(PostSummary summary);
}
