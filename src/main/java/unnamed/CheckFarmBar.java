package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obnerix.android.CheckActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Top bar of the check screen (CheckActivity), the counterpart of ToolbarController for
 * check_activity's toolbar. A screen resets the flags, sets the ones it wants and the title text,
 * then calls attach (or bind), which shows or hides the views. The screens write some flags under
 * several names: titleVisible, rulesVisible, hasHeader, headerVisible and shown all show the
 * title; backVisible and footerVisible the back button; closeVisible and hasFooter the close
 * button.
 */
public final class CheckFarmBar {
    public final Context context;
    public final CheckActivity activity;
    public final CheckToolbarBinding binding;
    public final TextView title;
    public final TextView titleView;
    public final TextView titleTV;
    public final View backButton;
    public final View actionButton;
    public final View closeButton;

    public boolean toolbarVisible = true;
    public boolean titleVisible;
    public boolean rulesVisible;
    public boolean hasHeader;
    public boolean headerVisible;
    public boolean shown;
    public boolean backVisible;
    public boolean footerVisible;
    public boolean closeVisible;
    public boolean hasFooter;
    public boolean menuVisible;
    public boolean collapsed;
    public boolean searchVisible;
    public boolean rulesClickable;

    public CheckFarmBar(CheckBinding checkBinding, CheckActivity activity, Context context) {
        this.context = context;
        this.activity = activity;
        this.binding = checkBinding.toolbarLayout;
        this.title = binding.title;
        this.titleView = binding.title;
        this.titleTV = binding.title;
        this.backButton = binding.backWrapper;
        this.actionButton = binding.backWrapper;
        this.closeButton = binding.closeWrapper;
    }

    /** Restores the default flags; the views change on the next attach. */
    public final void resetState() {
        toolbarVisible = true;
        titleVisible = false;
        rulesVisible = false;
        hasHeader = false;
        headerVisible = false;
        shown = false;
        backVisible = false;
        footerVisible = false;
        closeVisible = false;
        hasFooter = false;
        menuVisible = false;
        collapsed = false;
        searchVisible = false;
        rulesClickable = false;
    }

    public final void reset() {
        resetState();
    }

    public final void show() {
        resetState();
    }

    public final void applyViewVisibility(FragmentActivity activity, BaseFragment fragment) {
        binding.toolbar.setVisibility(toolbarVisible ? View.VISIBLE : View.GONE);
        boolean showTitle = titleVisible || rulesVisible || hasHeader || headerVisible || shown;
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        title.setClickable(rulesClickable);
        backButton.setVisibility(backVisible || footerVisible ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(closeVisible || hasFooter ? View.VISIBLE : View.GONE);
        binding.more.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        binding.down.setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }

    // attach and bind are the names the check screens call applyViewVisibility by.
    public final void attach(FragmentActivity activity, BaseFragment fragment) {
        applyViewVisibility(activity, fragment);
    }

    public final void bind(FragmentActivity activity, BaseFragment fragment) {
        applyViewVisibility(activity, fragment);
    }

    public final State currentState() {
        return new State(Arrays.asList(toolbarVisible, titleVisible, rulesVisible, hasHeader, headerVisible, shown,
                backVisible, footerVisible, closeVisible, hasFooter, menuVisible, collapsed, searchVisible,
                rulesClickable), title.getText().toString());
    }

    public final State getConfig() {
        return currentState();
    }

    /** Puts back a state taken by currentState and shows it. */
    public final void applyState(State state) {
        List<Boolean> flags = state.flags;
        toolbarVisible = flags.get(0);
        titleVisible = flags.get(1);
        rulesVisible = flags.get(2);
        hasHeader = flags.get(3);
        headerVisible = flags.get(4);
        shown = flags.get(5);
        backVisible = flags.get(6);
        footerVisible = flags.get(7);
        closeVisible = flags.get(8);
        hasFooter = flags.get(9);
        menuVisible = flags.get(10);
        collapsed = flags.get(11);
        searchVisible = flags.get(12);
        rulesClickable = flags.get(13);
        title.setText(state.title);
        applyViewVisibility(activity, null);
    }

    /** The bar's flags (in the order of currentState) and title text. */
    public static final class State {
        public final List<Boolean> flags;
        public final String title;

        public State(List<Boolean> flags, String title) {
            this.flags = flags;
            this.title = title;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof State && flags.equals(((State) other).flags) && title.equals(((State) other).title);
        }

        @Override
        public int hashCode() {
            return flags.hashCode() * 31 + title.hashCode();
        }
    }
}
