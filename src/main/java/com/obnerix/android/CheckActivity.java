/*
 * Hosts a screen built from CheckBinding: onCreate inflates the binding, wires the toolbar, bottom
 * navigation, loading indicator, keyboard listener and fragment callbacks, then puts
 * CheckMainFragment into content_wrapper. Tabs are tracked by name in the static currentTab, which
 * selectTab updates and getState reads back together with the bar state and the checked navigation
 * item. bindContactInfo fills a footer from CheckMainFragment's static hint strings, using linkify
 * to make the contact phone and the rules phrase clickable. binding and farmBar exist only after
 * onCreate, so getBinding, getFarmBar and the methods that use them throw before then. Saved state
 * is discarded, and a restore triggers one recreate, guarded by a static flag.
 */
package com.obnerix.android;
import kotlin.text.StringsKt;

import androidx.fragment.app.FragmentTransaction;

import app.callbacks2.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import app.cart.dialog.ActionCallback;
import unnamed.CheckBinding;
import unnamed.CheckFarmBar;
import unnamed.CheckFooterBinding;
import unnamed.CheckMainFragment;
import unnamed.CheckScreenState;
import unnamed.CheckToolbarBinding;
import unnamed.ChildViewListener;
import app.cart.ClickListener2;
import androidx.fragment.app.DialogFragment;
import app.helpers.AppUtilsKt;
import java.util.regex.Matcher;
import androidx.fragment.app.Fragment;
import unnamed.PhoneSpan;
import unnamed.KeyboardVisibilityListener;
import unnamed.LayoutMarginUpdater;
import unnamed.LoadingIndicator;
import androidx.lifecycle.LifecycleObserver;
import unnamed.NavigationSpan;
import unnamed.PrefsHelper;
import unnamed.TaskDispatcher;
import unnamed.ValueHolder;
import android.text.Spanned;

public final class CheckActivity extends BaseActivity implements LifecycleObserver {
    public boolean hasSelection;
    /**
     * Static, so the last selected tab name is shared across activity instances, including the one
     * created by recreate(); it starts at "Rules".
     */
    public static String currentTab = "Rules";
    public final WeakHashMap dialogRefs = new WeakHashMap();
    /**
     * Registered in onCreate as the bottom navigation's item-selected listener.
     */
    public final TaskDispatcher navListener = new TaskDispatcher(9, this);
    public LoadingIndicator loadingIndicator;
    public CheckFarmBar farmBar;
    public CheckBinding binding;

    /**
     * Does nothing when called before onCreate has created the indicator.
     */
    public final void hideLoading() {
        if (loadingIndicator != null) {
            loadingIndicator.hide();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated first, because every later step in onCreate reads views
        // from it.
        binding = CheckBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = (ConstraintLayout) binding.root;
        setContentView((View) root);
        loadingIndicator = new LoadingIndicator(this, 22, (ProgressBar) binding.progressBar);
        farmBar = new CheckFarmBar(binding, this, Objects.requireNonNull(getBaseContext()));
        setSupportActionBar((Toolbar) ((CheckToolbarBinding) binding.toolbarLayout).toolbar);
        ((BottomNavigationView) binding.bottomNavigation).setOnItemSelectedListener(navListener);
        // Passing false registers the callbacks for this manager's own fragments only, not for
        // fragments nested in their child managers.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new ChildViewListener(this, 0), false);
        ConstraintLayout contentLayout = (ConstraintLayout) binding.contentLayout;
        ViewTreeObserver observer = contentLayout.getViewTreeObserver();
        // Listens to every global layout pass of the content layout, so it runs on each relayout,
        // such as when the soft keyboard opens or closes.
        KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener(this, contentLayout, 0);
        observer.addOnGlobalLayoutListener(keyboardListener);
        // Only on API 35 and above, the navigation gets a bottom padding read from preferences; a
        // missing "bottomExtraPadding" key gives 0, which means no padding.
        if (Build.VERSION.SDK_INT >= 35) {
            View bottomNavigation = (BottomNavigationView) binding.bottomNavigation;
            Context baseContext = this.getBaseContext();
            int extraPadding = PrefsHelper.getPreferences(baseContext).getInt("bottomExtraPadding", 0);
            bottomNavigation.setPadding(0, 0, 0, extraPadding);
        }

        // Adds the main fragment only when the container is empty, so a fragment already held by
        // the manager is not added a second time.
        if (this.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_wrapper, new CheckMainFragment(), null);
            transaction.commit();
        }

    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored instance is always rebuilt from scratch rather than resumed from saved state;
        // the instance produced by that rebuild is kept as it is.
        if (rebuilding) {
            rebuilding = false;
            return;
        }
        // The flag is static so it survives into the new instance; that instance's restore call
        // sees true, clears it and returns instead of recreating again, which would otherwise
        // loop.
        rebuilding = true;
        this.recreate();
    }

    private static boolean rebuilding;

    // Drops the saved state so the screen is always rebuilt from scratch
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.clear();
    }

    /**
     * When select is false or the binding is not yet set, nothing changes. An unknown name is
     * still stored in currentTab, but no menu item is checked.
     */
    public final void selectTab(String tab, boolean select) {
        if (select && binding != null) {
            currentTab = tab;
            BottomNavigationView navigation = (BottomNavigationView) binding.bottomNavigation;
            switch (tab) {
                case "Rules":
                    navigation.getMenu().findItem(R.id.check_navigation_rules).setChecked(true);
                    break;
                case "Winners":
                    navigation.getMenu().findItem(R.id.check_navigation_winners).setChecked(true);
                    break;
                case "Registration":
                    navigation.getMenu().findItem(R.id.check_navigation_registration).setChecked(true);
                    break;
                case "Prizes":
                    navigation.getMenu().findItem(R.id.check_navigation_prizes).setChecked(true);
                    break;
                case "Account":
                    navigation.getMenu().findItem(R.id.check_navigation_account).setChecked(true);
                    break;
            }
        }

    }

    /**
     * Throws through getFarmBar or getBinding if called before onCreate.
     */
    public final CheckScreenState getState() {
        return new CheckScreenState(this.getFarmBar().currentState(), ((BottomNavigationView) getBinding().bottomNavigation).getSelectedItemId(), currentTab);
    }

    /**
     * Like hideLoading, this is a no-op until onCreate has set the indicator.
     */
    public final void showLoading() {
        if (loadingIndicator != null) {
            loadingIndicator.show();
        }
    }

    // True if a dialog is showing in this manager or in any child manager of its added fragments
    public static boolean hasShowingDialog(FragmentManager manager) {
        List fragments = manager.getFragments();
        Iterable iterable = fragments;
        // An empty fragment list returns false without searching.
        if (iterable instanceof Collection == true && (((Collection) iterable).isEmpty())) {
            return false;
        }
        Iterator iterator = iterable.iterator();

            DialogFragment dialogFragment;
            while (true) {
                if (!iterator.hasNext()) {
                    return false;
                }
                Fragment fragment = (Fragment) iterator.next();
                // A dialog fragment whose dialog is showing ends the loop, and the method returns
                // true.
                if (fragment instanceof DialogFragment && (dialogFragment = (DialogFragment) fragment) != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        break;
                    }
                }

                boolean childShowing;
                // Child managers are searched recursively only when isAdded() is true.
                if (fragment.isAdded()) {
                    try {
                        FragmentManager childManager = fragment.getChildFragmentManager();
                        childShowing = hasShowingDialog(childManager);
                    } catch (IllegalStateException e) {
                        childShowing = false;
                    }
                } else {
                    childShowing = false;
                }

                if (childShowing) {
                    break;
                }
            }

            // Reached only through one of the two breaks above: a showing dialog here or in a
            // child manager.
            return true;

    }

    /**
     * A null phone removes the %contactPhone% placeholder and adds no phone spans. %rulesOfDraws%
     * is always replaced with the fixed rules phrase, which then gets a NavigationSpan.
     */
    public final SpannableString linkify(String text, String phone, String phoneUri) {
        String rulesKey = "%rulesOfDraws%";
        String withPhone;
        if (phone != null) {
            withPhone = StringsKt.replace(text, "%contactPhone%", phone, false);
        } else {
            withPhone = StringsKt.replace(text, "%contactPhone%", "", false);
        }
        String spannedText = StringsKt.replace(withPhone, rulesKey, "правила акции", false);

        SpannableString spannable = new SpannableString(spannedText);
        if (phone != null) {
            // The phone is quoted so characters such as "+" or "(" match literally rather than as
            // regex syntax.
            String phonePattern = Pattern.quote(phone);
            Matcher phoneMatches = Pattern.compile(phonePattern).matcher(spannedText);

            // Every occurrence of the phone gets its own PhoneSpan, and each span carries the same
            // tel: URI.
            while (phoneMatches.find()) {
                int start = phoneMatches.start();
                if (start >= 0) {
                    spannable.setSpan(new PhoneSpan(phoneUri, this, 1), phoneMatches.start(), phoneMatches.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        String rulesText = "правила акции";
        Matcher rulesMatches = Pattern.compile(rulesText).matcher(spannedText);

        while (rulesMatches.find()) {
            int start = rulesMatches.start();
            if (start >= 0) {
                NavigationSpan rulesSpan = new NavigationSpan(1, this);
                int spanStart = rulesMatches.start();
                int spanEnd = rulesMatches.end();
                // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the flag the phone spans
                // also use.
                int spanFlags = 33;
                spannable.setSpan(rulesSpan, spanStart, spanEnd, spanFlags);
            }
        }

        return spannable;
    }

    /**
     * Reads CheckMainFragment's static hints at call time, so those hints must be set before this
     * runs; null views or a null holder skip the matching section.
     */
    public final void bindContactInfo(LinearLayoutCompat contactsLayout, CheckFooterBinding footer, LinearLayoutCompat buttonLayout, ValueHolder buttonHolder) {
        String contactText = CheckMainFragment.firstHint;
        String footerText = CheckMainFragment.secondHint;
        String footerExtraText = CheckMainFragment.thirdHint;
        String contactPhone = CheckMainFragment.fifthHint;
        String phoneDigits;
        if (contactPhone != null) {
            StringBuilder digits = new StringBuilder();
            CharSequence phoneChars = (CharSequence) contactPhone;
            int index = 0;

            // Keeps only the digits, e.g. "+1 (555) 010-2030" becomes "15550102030", and the URI
            // below becomes "tel:+15550102030".
            for (int length = phoneChars.length(); index < length; ++index) {
                char character = phoneChars.charAt(index);
                if (Character.isDigit(character)) {
                    digits.append(character);
                }
            }

            phoneDigits = StringsKt.replace(digits.toString(), "+", "", false);
        } else {
            phoneDigits = null;
        }

        // The dialling URI is built from the digits only, but linkify matches the phone as it
        // appears in the text, so the span covers the formatted number.
        String phoneUri = phoneDigits != null ? "tel:+".concat(phoneDigits) : null;
        if (contactsLayout != null && footer != null) {
            TextView infoView = footer.checkFooterText;
            TextView contactView = footer.checkFooterTitle;
            contactsLayout.setVisibility(View.VISIBLE);
            boolean allHidden;
            // allHidden becomes true only when there is no contact text. The info block below can
            // set it back to false, so the whole layout is hidden only when both parts are empty.
            if (contactText != null) {
                contactView.setText(this.linkify(contactText, contactPhone, phoneUri));
                contactView.setMovementMethod(LinkMovementMethod.getInstance());
                allHidden = false;
            } else {
                contactView.setVisibility(View.GONE);
                allHidden = true;
            }

            String infoText = "";
            if (footerText != null) {
                infoText = "".concat(footerText);
            }

            // With both texts present they are joined by a blank line, e.g. "A" and "B" give
            // "A\n\nB"; with only one present it is used alone.
            if (footerExtraText != null) {
                if (footerText != null) {
                    infoText = infoText.concat("\n\n");
                }

                infoText = infoText.concat(footerExtraText);
            }

            // An empty result means both footer hints were null, so the info view is hidden rather
            // than shown blank.
            if (!infoText.equals("")) {
                infoView.setText(this.linkify(infoText, contactPhone, phoneUri));
                infoView.setMovementMethod(LinkMovementMethod.getInstance());
                allHidden = false;
            } else {
                infoView.setVisibility(View.GONE);
            }

            if (allHidden) {
                contactsLayout.setVisibility(View.GONE);
            }
        }

        if (buttonLayout != null && buttonHolder != null) {
            buttonLayout.setVisibility(View.VISIBLE);
            Button button = (Button) buttonHolder.value;
            // The button listener is attached each time this runs; setOnClickListener replaces any
            // earlier listener.
            button.setOnClickListener(new ClickListener2(11, this));
        }

    }

    /**
     * The margin argument is in dp. The animation runs from the current bottom margin in pixels to
     * the converted target over 300 ms.
     */
    public final void animateBottomMargin(int margin) {
        int[] values = new int[2];
        BottomNavigationView bottomNavigation = (BottomNavigationView) getBinding().bottomNavigation;
        ViewGroup.LayoutParams layoutParams = bottomNavigation.getLayoutParams();
        // This cast requires the navigation's layout params to be margin params; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        values[0] = marginParams.bottomMargin;
        Context baseContext = this.getBaseContext();
        values[1] = AppUtilsKt.dpToPx(margin, baseContext);
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.setDuration(300L);
        // Each animated value goes to LayoutMarginUpdater along with the same params object and
        // the navigation view.
        animator.addUpdateListener(new LayoutMarginUpdater(marginParams, bottomNavigation, 0));
        animator.start();
    }

    public final CheckBinding getBinding() {
        CheckBinding currentBinding = binding;
        if (currentBinding == null) {
            // Throws an UninitializedPropertyAccessException naming "binding", so the following
            // throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding;
    }

    public final CheckFarmBar getFarmBar() {
        CheckFarmBar currentFarmBar = farmBar;
        if (currentFarmBar == null) {
            // As in getBinding, this throws an exception naming "farmBar" when called before
            // onCreate has set the field.
            Intrinsics.throwUninitializedPropertyAccessException("farmBar");
            throw null;
        }
        return currentFarmBar;
    }

    /** The name under which the receipts screen reaches the bar (the same CheckFarmBar as getFarmBar). */
    public final CheckFarmBar getVisibilityState() {
        return getFarmBar();
    }

    /** The bar whose state ChildViewListener records (the same CheckFarmBar as getFarmBar). */
    public final CheckFarmBar getBarAdapter() {
        return getFarmBar();
    }
}
