/*
 * Runs one of several UI or cleanup actions chosen by an integer kind, casting the two untyped
 * payload fields to whatever that kind expects. Kind 11 hands a list to a city search fragment.
 * Kind 12 restores saved toolbar and bottom-navigation state for the fragment shown in the
 * activity, capturing state the first time instead. Kind 14 releases a surface and its texture, 20
 * smooth-scrolls a product page to a target view, and 21 hides and stops a Lottie animation. Other
 * kinds do nothing, and any Throwable is rethrown unchecked.
 */
package unnamed;
import com.android.volley.RequestQueue;

import app.helpers.AppUtilsKt;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.location.Address;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.global.CustomExpandableListView;


import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Each instance carries one action; the payload types in first and second must match kind, or the
 * casts in run fail.
 */
public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, kind, second, which differs from the field order, so call
     * sites must keep that order.
     */
    public TaskRunnable3(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            // A payload that does not match its kind throws ClassCastException, which reaches the
            // catch below and is rethrown unchanged.
            switch (this.kind) {
                case 11:
                    ((CitySearchFragment) this.first).requestCityCheck((List) this.second);
                    return;
                case 12:
                    MainActivity activity = (MainActivity) this.first;
                    Fragment shownFragment = (Fragment) this.second;
                    final FragmentManager fragmentManager = activity.fragmentManager;
                    final WeakHashMap<Fragment, FragmentUiState> fragmentStates = activity.fragmentStates;
                    // Acts only while this fragment is still the one in content_wrapper and is
                    // visible, so a run for a fragment that has since been replaced or hidden does
                    // nothing.
                    if (fragmentManager.findFragmentById(R.id.content_wrapper) == shownFragment && shownFragment.isVisible()) {
                        FragmentUiState fragmentUiState = (FragmentUiState) fragmentStates.get(shownFragment);
                        // The first run for a fragment stores a snapshot of the current UI instead
                        // of restoring one; the WeakHashMap key does not keep the fragment alive.
                        if (fragmentUiState == null) {
                            fragmentStates.put(shownFragment, activity.captureUiState());
                        } else {
                            final ToolbarController toolbarController = activity.getToolbarController();
                            final FilterState toolbar = fragmentUiState.toolbar;
                            // The saved list is read by position, indices 0 to 28, so it needs at
                            // least 29 entries; a shorter list throws IndexOutOfBoundsException.
                            final List<Boolean> flags = toolbar.flags;
                            toolbarController.rootVisible = flags.get(0);
                            toolbarController.titleVisible = flags.get(1);
                            toolbarController.toolbarVisible = flags.get(2);
                            toolbarController.filterVisible = flags.get(3);
                            toolbarController.sortVisible = flags.get(4);
                            toolbarController.backVisible = flags.get(5);
                            toolbarController.clearVisible = flags.get(6);
                            toolbarController.closeVisible = flags.get(7);
                            toolbarController.searchVisible = flags.get(8);
                            toolbarController.cityVisible = flags.get(9);
                            toolbarController.dividerVisible = flags.get(10);
                            toolbarController.tagVisible = flags.get(11);
                            toolbarController.priceVisible = flags.get(12);
                            toolbarController.iconVisible = flags.get(13);
                            toolbarController.resultsVisible = flags.get(14);
                            toolbarController.extraPaddingVisible = flags.get(15);
                            toolbarController.countVisible = flags.get(16);
                            toolbarController.regionVisible = flags.get(17);
                            toolbarController.categoryVisible = flags.get(18);
                            toolbarController.brandVisible = flags.get(19);
                            toolbarController.ratingVisible = flags.get(20);
                            toolbarController.badgeVisible = flags.get(21);
                            toolbarController.priceRangeVisible = flags.get(22);
                            toolbarController.sortLabelVisible = flags.get(23);
                            toolbarController.footerVisible = flags.get(24);
                            toolbarController.subtitleVisible = flags.get(25);
                            toolbarController.filtersAppliedVisible = flags.get(26);
                            toolbarController.listVisible = flags.get(27);
                            toolbarController.emptyVisible = flags.get(28);
                            toolbarController.sortOrder = toolbar.sortOrder;
                            toolbarController.sortKey = toolbar.sortKey;
                            toolbarController.title.setText(toolbar.title);
                            toolbarController.sortText.setText(toolbar.sortText);
                            toolbarController.resultCount.setText(toolbar.resultCount);
                            // 0 and 8 are View.VISIBLE and View.GONE.
                            toolbarController.clearIcon.setVisibility(toolbar.clearIconVisible ? 0 : 8);
                            // Runs only after every flag, sort value and text above has been
                            // assigned.
                            toolbarController.applyViewVisibility(null, null);
                            // The saved id may not be in the current menu, in which case findItem
                            // returns null and no item is checked.
                            final MenuItem item = activity.getBinding().bottomNavigation.getMenu().findItem(fragmentUiState.menuItemId);
                            if (item != null) {
                                item.setChecked(true);
                            }
                            final String currentSection = MainActivity.currentSection;
                            // Restores the section held in the static field, which is shared
                            // across the app, from the snapshot.
                            MainActivity.currentSection = fragmentUiState.destination;
                        }
                        // Called on both paths, whether a snapshot was just captured or an
                        // existing one was restored.
                        activity.maybeOpenWebView(shownFragment);
                    }
                    return;
                case 14:
                    Surface surface = (Surface) this.first;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                    surface.release();
                    surfaceTexture.release();
                    return;
                case 20:
                    final ProductFragment productFragment = (ProductFragment) this.first;
                    ScrollRequest scrollRequest = (ScrollRequest) this.second;
                    // Skips the scroll when the fragment is no longer attached, since the run may
                    // come after it was removed.
                    if (productFragment.isAdded()) {
                        int navType = scrollRequest.type;
                        int targetViewId = scrollRequest.targetId;
                        // Type selects the expected class of the target view: 1
                        // LinearLayoutCompat, 2 ConstraintLayout, 3 CustomExpandableListView, 4
                        // RecyclerView; any other type scrolls nowhere.
                        if (navType != 1) {
                            if (navType != 2) {
                                if (navType != 3) {
                                    if (navType == 4) {
                                        final NestedScrollView scrollView = productFragment.binding.scrollView;
                                        // getTop is measured from the view's parent, so a target
                                        // whose top is 480 px scrolls to y 480; a missing id gives
                                        // null and a NullPointerException.
                                        scrollView.smoothScrollTo(0, ((RecyclerView) scrollView.findViewById(targetViewId)).getTop());
                                    }
                                }
                                else {
                                    final NestedScrollView scrollView2 = productFragment.binding.scrollView;
                                    scrollView2.smoothScrollTo(0, ((CustomExpandableListView) scrollView2.findViewById(targetViewId)).getTop());
                                }
                            }
                            else {
                                final NestedScrollView scrollView3 = productFragment.binding.scrollView;
                                scrollView3.smoothScrollTo(0, ((ConstraintLayout) scrollView3.findViewById(targetViewId)).getTop());
                            }
                        }
                        else {
                            final NestedScrollView scrollView4 = productFragment.binding.scrollView;
                            scrollView4.smoothScrollTo(0, ((LinearLayoutCompat) scrollView4.findViewById(targetViewId)).getTop());
                        }
                    }
                    return;
                case 21:
                    LottieAnimationView view = (LottieAnimationView) this.first;
                    LottieFadeOutListener listener = (LottieFadeOutListener) this.second;
                    // 8 is View.GONE; the view is hidden, its animation cancelled and this
                    // listener detached so it is not called again.
                    view.setVisibility(8);
                    view.cancelAnimation();
                    view.removeAnimatorListener(listener);
                    return;
            }
        } catch (Throwable thrown) {
            // The original throwable, checked or not, leaves run as is rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable passes through
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
