package unnamed;

import app.catalog.CartFragment4;
import app.model.Product;
import app.collections.CollectionUtils;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Kinds of SwipeToDeleteHelper that nothing in this version creates: they name the cart screen
 * (CartScreen, RemoveCartItemAction, CartFragment4.context) of another version of the app, and the
 * touch and draw tests for that cart's row holder (unnamed.CartViewHolder, which only that version's
 * CartListAdapter creates). Moved verbatim out of SwipeToDeleteHelper; left out of the build (README).
 */
final class SwipeToDeleteHelperOtherVersionKinds {
    void kind0() {
        switch (kind) {
                                case 0: {
                                    CartScreen screen = (CartScreen) callbacks.target;
                                    CartItem item = (CartItem) CollectionUtils.getOrNull(position, screen.adapter.items);
                                    // getOrNull on the screen's own list yields null out of range.
                                    // No dialog is shown then.
                                    if (item == null) {
                                        break;
                                    }
                                    // Title and message are static and shared by every dialog.
                                    // Each case sets both before constructing one.
                                    ConfirmDialog.title = "Предупреждение";
                                    ConfirmDialog.message = "Вы действительно хотите удалить товар из корзины?";
                                    CartFragment4 fragment = screen.fragment;
                                    // The row is already closed. Removal is left to the action
                                    // passed to the dialog.
                                    new ConfirmDialog(fragment.context, new RemoveCartItemAction(fragment, screen, item));
                                    break;
                                }
        }
    }
    void cartHolderTests() {
                    if (holder instanceof CartViewHolder
                            || holder instanceof ProductViewHolder2
        ) { }
                if (!(vh instanceof CartViewHolder)
                        && !(vh instanceof ProductViewHolder2)
        ) { }
    }
}
