/*
 * Lets a RecyclerView row be dragged left to uncover a fixed-width delete strip, and turns a tap
 * on that strip into a confirmation dialog for the screen that owns the list.
 * onInterceptTouchEvent decides which row may swipe and when a horizontal drag begins,
 * onTouchEvent moves the row and settles it on release, and onDraw paints the strip behind any row
 * shifted left. These calls share the down coordinates, the row under the gesture, the single open
 * row and one running animator per view. attachToRecyclerView has to run first, because it sets
 * touchSlop and recyclerView and registers this object both as decoration and as touch listener.
 */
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

public final class SwipeToDeleteHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /**
     * Supplies the integer type and the target screen object that are read when the delete strip
     * is tapped.
     */
    public final TouchCallback callbacks;

    public final Context context;

    /**
     * Touch-down position; downX is moved to the current x when a swipe starts, so drag distance
     * is measured from that point.
     */
    public float downX;

    public float downY;

    /**
     * Animator currently moving each view, kept so a new animation or a new drag can cancel the
     * old one before taking over.
     */
    public final HashMap<View, ValueAnimator> animators;

    /**
     * Row under the current gesture that may swipe; null when the touch missed every swipeable row
     * or the drag turned out vertical.
     */
    public View swipingView;

    /**
     * The one row left open with its strip showing; starting a swipe on another row closes it.
     */
    public View revealedView;

    /**
     * Translation the row had when the drag began, added to the finger offset so an already open
     * row continues from where it is.
     */
    public float startTranslationX;

    public boolean swiping;

    /**
     * True when the down landed on the open row's strip, so the matching up is handled as a tap
     * instead of the end of a drag.
     */
    public boolean revealTouched;

    public RecyclerView recyclerView;

    /**
     * Zero until attachToRecyclerView sets it, so before that any movement at all counts as past
     * the slop.
     */
    public int touchSlop;

    public final Paint paint;

    public SwipeToDeleteHelper(TouchCallback callbacks, Context context) {
        this.callbacks = callbacks;
        this.context = context;
        this.animators = new HashMap<>();

        // One Paint is reused on every draw pass, with its color and text size set again on each
        // use.
        paint = new Paint();
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                revealTouched = false;
                swipingView = null;

                // A down on the open strip is intercepted at once, so the row itself never
                // receives the tap and onTouchEvent handles the delete.
                if (revealedView != null) {
                    RectF bounds = getSwipeBounds(revealedView);
                    if (bounds.contains(event.getX(), event.getY())) {
                        revealTouched = true;
                        return true;
                    }
                }

                float x = event.getX();
                float y = event.getY();
                View touchedView = null;
                // Scanning from the last child finds the topmost drawn row; bounds are shifted by
                // translation so a row dragged left is hit where it is drawn.
                for (int i = rv.getChildCount() - 1; i >= 0; i--) {
                    View child = rv.getChildAt(i);
                    float tx = child.getTranslationX();
                    float ty = child.getTranslationY();
                    if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                            && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                        touchedView = child;
                        break;
                    }
                }

                if (touchedView != null) {
                    RecyclerView.ViewHolder holder = rv.getChildViewHolder(touchedView);
                    // Only these three holder types can swipe; the same set is checked again in
                    // onDraw.
                    if (holder instanceof ProductViewHolder2
                            || holder instanceof DrugstoreViewHolder
                            || holder instanceof LinearViewHolder) {
                        swipingView = touchedView;
                    }
                }
                // Not intercepting yet lets clicks and vertical scrolling reach the list until a
                // clear horizontal drag is seen.
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                if (swipingView == null) return false;

                if (!swiping) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;

                    // A vertical drag wins: clearing swipingView leaves the rest of the gesture to
                    // normal list scrolling.
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        swipingView = null;
                        return false;
                    }

                    // With touchSlop 16, dx -20 and dy 5 start a swipe. A rightward drag starts
                    // one only if the row is already shifted left, so a closed row cannot be
                    // pulled right.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                            && (dx < 0 || swipingView.getTranslationX() < 0)) {
                        swiping = true;

                        // Stops a running settle animation so it does not fight the finger.
                        ValueAnimator existing = animators.remove(swipingView);
                        if (existing != null) existing.cancel();

                        if (revealedView != null && revealedView != swipingView) {
                            animateTranslation(revealedView, 0f);
                            revealedView = null;
                        }

                        startTranslationX = swipingView.getTranslationX();
                        // Re-basing downX makes the move handler's offset start at zero, so the
                        // row does not jump by the slop distance.
                        downX = event.getX();

                        ViewParent parent = rv.getParent();
                        // Keeps outer scrolling containers from taking the gesture while the row
                        // is dragged.
                        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    } else {
                        return false;
                    }
                }
                // Returning true hands the rest of the gesture to onTouchEvent.
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Up or cancel before any swipe started: nothing moved, so only the candidate row
                // is cleared.
                swipingView = null;
                return false;
            }
        }
        return false;
    }

    /**
     * Ends a drag: a row pulled past REVEAL_THRESHOLD snaps fully open and becomes the open row,
     * otherwise it snaps shut. For example, -180 is beyond -150 and animates to -300, while -100
     * animates back to 0. The flags are cleared in both cases.
     */
    public final void settleSwipe() {
        View v = swipingView;
        if (swiping && v != null) {
            if (v.getTranslationX() < -REVEAL_THRESHOLD) {
                animateTranslation(v, -DELETE_REVEAL_PX);
                revealedView = v;
            } else {
                animateTranslation(v, 0f);
                if (revealedView == v) revealedView = null;
            }
        }
        swipingView = null;
        swiping = false;
        revealTouched = false;
    }

    @Override
    public final void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP: {
                if (!revealTouched) {
                    settleSwipe();
                    break;
                }
                revealTouched = false;
                View v = revealedView;
                if (v != null) {
                    RectF bounds = getSwipeBounds(v);
                    // The tap counts only if the finger is lifted inside the strip; lifting
                    // elsewhere leaves the row open.
                    if (bounds.contains(event.getX(), event.getY())) {
                        RecyclerView.ViewHolder holder = rv.getChildViewHolder(v);
                        // Position is read before the row is closed; the check below skips
                        // NO_POSITION and positions past the adapter's item count.
                        int position = holder.getAdapterPosition();
                        animateTranslation(v, 0f);
                        revealedView = null;

                        RecyclerView.Adapter adapter = rv.getAdapter();
                        if (position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount()) {
                            // type selects the screen that owns the swiped list
                            switch (callbacks.type) {
                                case 1: {
                                    DeferProductsFragment fragment = (DeferProductsFragment) callbacks.target;
                                    // getOrNull yields null for a position outside the list, and
                                    // then no dialog is shown.
                                    Product product = (Product) CollectionUtils.getOrNull(position, fragment.products);
                                    if (product == null) {
                                        break;
                                    }
                                    String productId = product.id;
                                    // Title and message are static fields on ConfirmDialog, so
                                    // they are set before its constructor runs.
                                    ConfirmDialog.title = "Предупреждение";
                                    ConfirmDialog.message = "Вы действительно хотите удалить товар из отслеживаемых?";
                                    new ConfirmDialog(fragment.requireContext(), new ConfirmAction(fragment, productId, 1));
                                    break;
                                }
                                case 2: {
                                    FavoriteDrugstoresFragment fragment = (FavoriteDrugstoresFragment) callbacks.target;
                                    int pharmacyId = fragment.items.get(position).id;
                                    ConfirmDialog.title = "Предупреждение";
                                    ConfirmDialog.message = "Вы действительно хотите удалить аптеку из любимых ?";
                                    // This case passes IdConfirmAction with the integer id and
                                    // code 4; the other cases pass ConfirmAction with a string id
                                    // or the address object.
                                    new ConfirmDialog(fragment.requireContext(), new IdConfirmAction(fragment, pharmacyId, 4));
                                    break;
                                }
                                case 3: {
                                    FavoriteProductsFragment fragment = (FavoriteProductsFragment) callbacks.target;
                                    Product product = (Product) CollectionUtils.getOrNull(position, fragment.products);
                                    if (product == null) {
                                        break;
                                    }
                                    String productId = product.id;
                                    ConfirmDialog.title = "Предупреждение";
                                    ConfirmDialog.message = "Вы действительно хотите удалить товар из избранных?";
                                    new ConfirmDialog(fragment.requireContext(), new ConfirmAction(fragment, productId, 2));
                                    break;
                                }
                                default: {
                                    // Any type other than 1, 2 or 3 lands here and treats the
                                    // target as SavedAddressesFragment.
                                    SavedAddressesFragment fragment = (SavedAddressesFragment) callbacks.target;
                                    DeliveryAddress address = (DeliveryAddress) CollectionUtils.getOrNull(position, fragment.addresses);
                                    if (address == null) {
                                        break;
                                    }
                                    ConfirmDialog.title = "Предупреждение";
                                    ConfirmDialog.message = "Вы действительно хотите удалить адрес?";
                                    new ConfirmDialog(fragment.requireContext(), new ConfirmAction(fragment, address, 5));
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                View v = swipingView;
                if (!swiping || v == null) return;

                // Finger offset from the re-based downX plus the starting translation: a row
                // opened at -300 and dragged right by 100 sits at -200.
                float dx = event.getX() - downX + startTranslationX;
                // Keeps the translation within -300 to 0, so -350 becomes -300 and +40 becomes 0.
                float clamped = dx < -DELETE_REVEAL_PX ? -DELETE_REVEAL_PX : (dx > 0 ? 0f : dx);
                v.setTranslationX(clamped);
                // Redraws the list so onDraw repaints the strip for the new translation.
                rv.invalidate();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A cancel settles like a lift, so a row is never left half open.
                settleSwipe();
                break;
            }
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView rv, @NonNull RecyclerView.State state) {
        // Item decorations draw in onDraw before the children, so the strip sits behind the row
        // and shows through the gap its translation leaves.
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            float tx = child.getTranslationX();
            if (tx < 0f) {
                RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
                if (!(vh instanceof ProductViewHolder2)
                        && !(vh instanceof DrugstoreViewHolder)
                        && !(vh instanceof LinearViewHolder)) {
                    continue;
                }

                // The strip always spans the row's right 300 px; clipping to getSwipeBounds shows
                // only the uncovered part, e.g. the right 120 px at translation -120.
                RectF bg = new RectF(
                        child.getRight() - DELETE_REVEAL_PX,
                        child.getTop(),
                        child.getRight(),
                        child.getBottom()
                );
                canvas.save();
                canvas.clipRect(getSwipeBounds(child));
                paint.setColor(context.getColor(R.color.colorWarning));
                canvas.drawRect(bg, paint);
                paint.setColor(Color.WHITE);
                paint.setAntiAlias(true);
                paint.setTextSize(40f);
                String label = "Удалить";
                float textWidth = paint.measureText(label);
                // The label is centered horizontally by its measured width; the +20 moves the
                // baseline down by half of the 40 px text size.
                canvas.drawText(label, bg.centerX() - textWidth / 2f, bg.centerY() + 20f, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Area uncovered to the right of a row shifted left: from the right edge plus translation to
     * the right edge, over the full row height. At translation 0 the rect is empty, and an empty
     * RectF contains no point.
     */
    public static RectF getSwipeBounds(View view) {
        float left = view.getRight() + view.getTranslationX();
        float top = view.getTop();
        float right = view.getRight();
        float bottom = view.getBottom();
        return new RectF(left, top, right, bottom);
    }

    /**
     * Release threshold, in pixels of leftward drag, past which a row snaps open.
     */
    private static final float REVEAL_THRESHOLD = 150f;

    /**
     * Width of the strip and the farthest a row may move left, in pixels.
     */
    private static final float DELETE_REVEAL_PX = 300f;

    /**
     * Cancels any animator already on the view, so only one moves it at a time. A view already at
     * the target is only redrawn; otherwise it animates over 200 ms from its current translation,
     * and the animator stays in the map until replaced or removed.
     */
    public final void animateTranslation(View view, float target) {
        ValueAnimator anim = animators.remove(view);
        if (anim != null) anim.cancel();

        if (view.getTranslationX() == target) {
            if (recyclerView != null) recyclerView.invalidate();
            return;
        }

        anim = ValueAnimator.ofFloat(view.getTranslationX(), target).setDuration(200);
        anim.addUpdateListener(new TranslationUpdateListener(view, 1, this));
        anim.addListener(new SettleAnimatorListener(this, view, anim));
        animators.put(view, anim);
        anim.start();
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public final void attachToRecyclerView(RecyclerView rv) {
        // Attaching the same list again returns early, so the decoration and listeners are not
        // registered twice.
        if (recyclerView == rv) return;
        recyclerView = rv;
        touchSlop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        rv.addItemDecoration(this);
        rv.addOnItemTouchListener(this);
        rv.addOnChildAttachStateChangeListener(new AttachStateListener(this));
    }

}
