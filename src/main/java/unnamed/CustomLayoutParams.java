/*
 * Margin layout parameters that also carry a RecyclerView view holder reference, a clip rectangle
 * and two flags. Every constructor gives the instance its own Rect and sets isFloating to false
 * and isExpanded to true.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CustomLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * No constructor sets this, so it starts null.
     */
    public RecyclerView.ViewHolder anchorInfo;
    public final Rect clipBounds;
    public boolean isExpanded;
    public boolean isFloating;

    public CustomLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clipBounds = new Rect();
        this.isFloating = false;
        this.isExpanded = true;
    }

    public CustomLayoutParams(int width, int height) {
        super(width, height);
        this.clipBounds = new Rect();
        this.isFloating = false;
        this.isExpanded = true;
    }

    public CustomLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.clipBounds = new Rect();
        this.isFloating = false;
        this.isExpanded = true;
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.clipBounds = new Rect();
        this.isFloating = false;
        this.isExpanded = true;
    }

    /**
     * The cast selects the ViewGroup.LayoutParams super constructor, so only width and height
     * carry over. Margins, anchorInfo, clipBounds and the flags are not copied from source.
     */
    public CustomLayoutParams(CustomLayoutParams source) {
        super((ViewGroup.LayoutParams) source);
        this.clipBounds = new Rect();
        this.isFloating = false;
        this.isExpanded = true;
    }
}
