/*
 * Inflates the gift item row layout and looks up each required child view in a fixed order,
 * building a binding whose untyped fields hold the found views. Before each lookup the id being
 * searched is stored in a local variable, so the first missing view can be reported by resource
 * name through ErrorUtils.fail. The label views are searched inside the label wrapper rather than
 * the row root, so that branch has its own id variable and its own failure report. Callers get a
 * binding only when every required view exists; if ErrorUtils.fail returns, they get null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * Holds the views of one gift item row, each typed as Object, so callers must cast a field back to
 * its view class before use.
 */
public final class GiftItemViewBinding {
    /**
     * Set by inflate to the inflated root, cast to ConstraintLayout.
     */
    public Object edgeTreatments;
    /**
     * Set by inflate to the gift_gap view, kept as a plain View.
     */
    public Object edgeTransforms;
    /**
     * Set by inflate to the gift_item_added_button ConstraintLayout.
     */
    public Object edgeOffsetMatrices;
    /**
     * Set by inflate to the gift_item_firm TextView.
     */
    public Object cornerPoint;
    /**
     * Set by inflate to the gift_item_number TextView.
     */
    public Object edgePath;
    /**
     * Set by inflate to the gift_item_price TextView.
     */
    public Object rectPath;
    /**
     * Set by inflate to the gift_item_sale_price TextView.
     */
    public Object cornerTreatment;
    /**
     * Set by inflate to the gift_item_title TextView.
     */
    public Object edgePoints;
    /**
     * Set by inflate to the gift_item_image view.
     */
    public Object tempPoints;
    /**
     * Set by inflate to the gift_item_add_button Button.
     */
    public Object tempPath;
    /**
     * Set by inflate to the product_label TextView found inside label_block_wrapper.
     */
    public Object labelBlock;
    /** The close, cancel and submit controls of the delivery address dialog that fills these fields. */
    public Object closeButton;
    /**
     * inflate never assigns this field, so on a binding from inflate it stays null.
     */
    public Object cancelButton;
    /**
     * inflate never assigns this field either, so it also stays null there.
     */
    public Object submitButton;

    /**
     * Returns a binding for template_gift_item, or reports the first missing required view; the
     * lookups nest so each step runs only when all earlier views were found.
     */
    public static GiftItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false, the row is not added to viewGroup; the parent only supplies
        // layout parameters, leaving the caller to attach the row.
        View viewInflate = layoutInflater.inflate(R.layout.template_gift_item, viewGroup, false);
        // i always holds the id of the view currently being looked up, so on any failure it names
        // exactly the view that was missing.
        int i = R.id.gift_gap;
        View giftGap = ViewBindings.findChildViewById(viewInflate, R.id.gift_gap);
        if (giftGap != null) {
            i = R.id.gift_item_add_button;
            Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_add_button);
            if (button != null) {
                i = R.id.gift_item_added_button;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_added_button);
                if (constraintLayout != null) {
                    i = R.id.gift_item_added_button_background;
                    // The added-button background, its image, the price wrapper and the kit label
                    // are required to exist but are not stored in the binding.
                    Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_added_button_background);
                    if (button2 != null) {
                        i = R.id.gift_item_added_button_image;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_added_button_image);
                        if(appCompatImageView != null) {
                            i = R.id.gift_item_firm;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_firm);
                            if (textView != null) {
                                i = R.id.gift_item_image;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_image);
                                if (appCompatImageView2 != null) {
                                    i = R.id.gift_item_number;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_number);
                                    if (textView2 != null) {
                                        i = R.id.gift_item_price;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_price);
                                        if (textView3 != null) {
                                            i = R.id.gift_item_price_wrapper;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_price_wrapper);
                                            if(linearLayoutCompat != null) {
                                                i = R.id.gift_item_sale_price;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_sale_price);
                                                if (textView4 != null) {
                                                    i = R.id.gift_item_title;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.gift_item_title);
                                                    if (textView5 != null) {
                                                        // The root cast happens only after every child
                                                        // lookup in the row has succeeded; a root that is
                                                        // not a ConstraintLayout would throw
                                                        // ClassCastException here.
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                                                        // The label wrapper is searched from the root, but
                                                        // its two labels are searched from the wrapper
                                                        // itself.
                                                        View labelBlockWrapper = ViewBindings.findChildViewById(viewInflate, R.id.label_block_wrapper);
                                                        if (labelBlockWrapper != null) {
                                                            // i2 tracks the label lookups separately, because a
                                                            // failure there is reported through the wrapper's
                                                            // resources.
                                                            int i2 = R.id.product_kit_label;
                                                            // The kit label is checked for presence only; if it
                                                            // is missing, i2 still holds its id and the report
                                                            // at the end of this branch names it.
                                                            if (((TextView) ViewBindings.findChildViewById(labelBlockWrapper, R.id.product_kit_label)) != null) {
                                                                i2 = R.id.product_label;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(labelBlockWrapper, R.id.product_label);
                                                                if (textView6 != null) {
                                                                    // The wrapper must be a LinearLayoutCompat, or this
                                                                    // cast throws ClassCastException even though the
                                                                    // cast value is not kept.
                                                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) labelBlockWrapper;
                                                                    TextView apiFactory = textView6;
                                                                    // ViewBindings are stored in fields named for path buffers.
                                                                    // For example, edgeTreatments holds the root layout
                                                                    // and labelBlock holds the wrapped product label.
                                                                    GiftItemViewBinding giftItemViewBinding = new GiftItemViewBinding(0);
                                                                    giftItemViewBinding.edgeTreatments = constraintLayout2;
                                                                    giftItemViewBinding.edgeTransforms = giftGap;
                                                                    giftItemViewBinding.tempPath = button;
                                                                    giftItemViewBinding.edgeOffsetMatrices = constraintLayout;
                                                                    giftItemViewBinding.cornerPoint = textView;
                                                                    giftItemViewBinding.tempPoints = appCompatImageView2;
                                                                    giftItemViewBinding.edgePath = textView2;
                                                                    giftItemViewBinding.rectPath = textView3;
                                                                    giftItemViewBinding.cornerTreatment = textView4;
                                                                    giftItemViewBinding.edgePoints = textView5;
                                                                    giftItemViewBinding.labelBlock = apiFactory;
                                                                    return giftItemViewBinding;
                                                                }
                                                            }
                                                            // getResourceName returns the qualified name, for
                                                            // example a missing product_label gives a message
                                                            // ending in its package:id/product_label form.
                                                            ErrorUtils.fail("Missing required view with ID: ".concat(labelBlockWrapper.getResources().getResourceName(i2)));
                                                            // Reached only after a failure report inside the
                                                            // label wrapper; if ErrorUtils.fail returns, the
                                                            // caller gets null.
                                                            return null;
                                                        }
                                                        // Reached only when the wrapper itself is missing,
                                                        // so i is pointed at it before falling through to
                                                        // the shared report below.
                                                        i = R.id.label_block_wrapper;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared report for every failure outside the label wrapper; for example, a missing
        // gift_item_price leaves i at that id, and the message names it.
        ErrorUtils.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }

    // Creates an instance without path buffers; used by the view binding.
    public GiftItemViewBinding(int i) {}

    /** A promo code row (ListAdapter mode 0, template_promocode_item): the views it fills in. */
    public android.view.View root, code, codeWrapper, divider, image, infoWrapper, link, linkText, text, title, container;
}
