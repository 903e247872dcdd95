/*
 * Sets up a start screen with a view pager and several tappable views. onCreate inflates a layout
 * and walks a nested chain of checks that each required child view is present. It copies the found
 * views into a FullLayoutBinding stored in binding, shows the layout, then wires a pager adapter,
 * three PagerClickListener instances and a StartPageListener. Each level of the chain writes a
 * resource id into missingId before its check, so leaving the chain at any level falls through to
 * one shared throw that names the value recorded for that level. All the wiring reads this.binding
 * back, so the binding has to be assigned before it.
 */
package com.obnerix.android;

import app.cart.ProductPagerAdapter;
import app.callbacks2.BaseActivity;
import app.ui.binding.FullLayoutBinding;
import app.listeners.PagerClickListener;
import app.listeners.StartPageListener;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivity extends BaseActivity {
    /**
     * Public constant set to 0 by the static initializer below when the class is first
     * initialized, so any reader elsewhere sees 0.
     */
    public static final int defaultIndex;

    /**
     * Holds the views found in onCreate and stays null until the lookup chain succeeds; every
     * wiring step reads the views back from here rather than from the local variables.
     */
    public FullLayoutBinding binding;

    static {
        defaultIndex = 0;
    }

    /**
     * Runs the whole setup in one pass: a missing view ends in a NullPointerException instead of a
     * half-built screen, and on success the method returns early, before it reaches that throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run first; Android throws if an activity's onCreate does
        // not call through to super.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource with no parent and without attaching, so the tree stands
        // alone until setContentView adopts it.
        View view = getLayoutInflater().inflate(2131492903, null, false);
        // The value reported if the very first lookup fails; each deeper level overwrites it
        // before its own check.
        int missingId = 2131296265;
        // findChildViewById searches only the descendants of view, not view itself, and returns
        // null on a miss, which is what each if below tests.
        ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.start_root_layout);
        if (rootLayout != null) {
            missingId = 2131296855;
            // Presence check only: the image is not kept, but a missing one still aborts the
            // setup.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.start_image) != null) {
                missingId = 2131296857;
                TextView textOne = (TextView) ViewBindings.findChildViewById(view, R.id.start_text_one);
                if (textOne != null) {
                    missingId = 2131296858;
                    TextView textTwo = (TextView) ViewBindings.findChildViewById(view, R.id.start_text_two);
                    if (textTwo != null) {
                        missingId = 2131296859;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.start_layout) != null) {
                            missingId = 2131296860;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.start_text) != null) {
                                missingId = 2131296861;
                                TextView textThree = (TextView) ViewBindings.findChildViewById(view, R.id.start_text_three);
                                if (textThree != null) {
                                    missingId = 2131296862;
                                    CardView cardOne = (CardView) ViewBindings.findChildViewById(view, R.id.start_card_one);
                                    if (cardOne != null) {
                                        missingId = 2131296863;
                                        CardView cardTwo = (CardView) ViewBindings.findChildViewById(view, R.id.start_card_two);
                                        if (cardTwo != null) {
                                            missingId = 2131296864;
                                            // From here on the lookups pass the literal id, the
                                            // same value just stored in missingId, so a failure at
                                            // these levels names exactly the id that was looked
                                            // up.
                                            CardView cardThree = (CardView) ViewBindings.findChildViewById(view,
                                                    2131296864);
                                            if (cardThree != null) {
                                                missingId = 2131296865;
                                                ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings
                                                        .findChildViewById(view, 2131296865);
                                                if (layoutOne != null) {
                                                    missingId = 2131297844;
                                                    ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings
                                                            .findChildViewById(view, 2131297844);
                                                    if (layoutTwo != null) {
                                                        missingId = 2131297886;
                                                        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view,
                                                                2131297886);
                                                        if (pager != null) {
                                                            missingId = 2131297888;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                    2131297888) != null) {
                                                                missingId = 2131297889;
                                                                CardView titleText = (CardView) ViewBindings
                                                                        .findChildViewById(view, 2131297889);
                                                                if (titleText != null) {
                                                                    // The inflated root itself becomes the content view;
                                                                    // the cast throws ClassCastException if the layout's
                                                                    // root is not a ConstraintLayout.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // Copies the found views into the binding field by
                                                                    // field. The field names differ from the local names
                                                                    // (cardOne goes into includedRow and pager into
                                                                    // footerText, for example), and the wiring below
                                                                    // reads the views back by these field names.
                                                                    FullLayoutBinding newBinding = new FullLayoutBinding();
                                                                    newBinding.rootLayout = rootLayout;
                                                                    newBinding.textOne = textOne;
                                                                    newBinding.textTwo = textTwo;
                                                                    newBinding.textThree = textThree;
                                                                    newBinding.includedRow = cardOne;
                                                                    newBinding.imageTwo = cardTwo;
                                                                    newBinding.labelTwo = cardThree;
                                                                    newBinding.container = layoutOne;
                                                                    newBinding.imageOne = layoutTwo;
                                                                    newBinding.footerText = pager;
                                                                    newBinding.titleText = titleText;
                                                                    // Stored before setContentView and before any
                                                                    // listener is built, because every later step
                                                                    // fetches the views through this field.
                                                                    this.binding = newBinding;
                                                                    // Kotlin's check throws a NullPointerException
                                                                    // carrying the given text if root is null.
                                                                    Intrinsics.checkNotNullExpressionValue(root,
                                                                            "getRoot(...)");
                                                                    setContentView(root);
                                                                    FullLayoutBinding adapterBinding = this.binding;
                                                                    // binding was assigned a few lines up, so this
                                                                    // branch does not fire here.
                                                                    // throwUninitializedPropertyAccessException throws
                                                                    // on its own, leaving the throw after it unreached.
                                                                    // The same check repeats before each wiring step.
                                                                    if (adapterBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                                                "binding");
                                                                        throw null;
                                                                    }
                                                                    // The adapter gets this activity's support
                                                                    // FragmentManager, so what it manages is tied to the
                                                                    // activity rather than to a fragment.
                                                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                                                    Intrinsics.checkNotNullExpressionValue(fragmentManager,
                                                                            "getSupportFragmentManager(...)");
                                                                    // The pager view, held in footerText, receives this
                                                                    // adapter.
                                                                    ProductPagerAdapter adapter = new ProductPagerAdapter(
                                                                            fragmentManager);
                                                                    ((ViewPager) adapterBinding.footerText).setAdapter(adapter);
                                                                    FullLayoutBinding titleBinding = this.binding;
                                                                    if (titleBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                                                "binding");
                                                                        throw null;
                                                                    }
                                                                    // The title card, the first text and the root layout
                                                                    // each get their own PagerClickListener built with
                                                                    // this activity and a distinct integer: 0 here, then
                                                                    // 1 and 2 below.
                                                                    PagerClickListener titleClickListener = new PagerClickListener(
                                                                            this, 0);
                                                                    ((CardView) titleBinding.titleText)
                                                                            .setOnClickListener(titleClickListener);
                                                                    FullLayoutBinding textBinding = this.binding;
                                                                    if (textBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                                                "binding");
                                                                        throw null;
                                                                    }
                                                                    PagerClickListener textClickListener = new PagerClickListener(
                                                                            this, 1);
                                                                    ((TextView) textBinding.textOne)
                                                                            .setOnClickListener(textClickListener);
                                                                    FullLayoutBinding pagerBinding = this.binding;
                                                                    if (pagerBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                                                "binding");
                                                                        throw null;
                                                                    }
                                                                    // addOnPageChangeListener appends to the pager's
                                                                    // listener list rather than replacing it, so this
                                                                    // listener runs alongside any others added to the
                                                                    // pager.
                                                                    StartPageListener pageListener = new StartPageListener(this);
                                                                    ((ViewPager) pagerBinding.footerText).addOnPageChangeListener(pageListener);
                                                                    FullLayoutBinding rootBinding = this.binding;
                                                                    if (rootBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                                                "binding");
                                                                        throw null;
                                                                    }
                                                                    // The root layout's listener is set last. A click on
                                                                    // a child that has its own click listener, such as
                                                                    // the first text, is consumed by that child and does
                                                                    // not reach the root.
                                                                    PagerClickListener rootClickListener = new PagerClickListener(
                                                                            this, 2);
                                                                    ((ConstraintLayout) rootBinding.rootLayout)
                                                                            .setOnClickListener(rootClickListener);
                                                                    // Returning here is the only way out without an
                                                                    // exception; every failed check instead drops out of
                                                                    // the nesting to the throw below.
                                                                    return;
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
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the recorded id into its
        // resource name, and it throws Resources.NotFoundException itself if the id is unknown.
        // For example, if the start_image lookup fails, missingId still holds 2131296855, the
        // value stored just before that check, and that value is what the message names.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
