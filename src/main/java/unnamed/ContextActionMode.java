/*
 * Runs a contextual action mode inside the owner's context view. Title, subtitle and custom view
 * calls are passed to that view. Menu events from the mode's own MenuModel come back through the
 * MenuCallback methods and go on to the LoadingIndicator callback. The mode is live only while
 * owner.actionMode points at it. finish clears the callback and that pointer, after which menu
 * events and invalidate do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionModeCompat implements MenuCallback {
    public final Context context;
    public WeakReference customViewRef;
    public LoadingIndicator callback;
    public final MenuModel menu;
    public final DecorActionBar owner;

    public ContextActionMode(DecorActionBar owner, Context context, LoadingIndicator callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        MenuModel menuModel = new MenuModel(context);
        menuModel.defaultShowAsAction = 1;
        this.menu = menuModel;
        // Registers this mode as the menu's callback, so the menu reports its changes and
        // selections to onMenuChanged and onMenuItemSelected.
        menuModel.callback = this;
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        // A null callback means finish has already run, so later menu changes are ignored.
        if (this.callback != null) {
            invalidate();
            OverflowMenuPresenter presenter = owner.contextView.d;
            if (presenter != null) {
                presenter.showOverflowMenu();
            }
        }
    }

    @Override
    public final void finish() {
        DecorActionBar actionBar = owner;
        if (actionBar.actionMode == this) {
            // When the owner defers destruction, the mode and its callback are parked on the owner
            // and onDestroyActionMode is not called now.
            if (actionBar.deferDestroy) {
                actionBar.deferredMode = this;
                actionBar.deferredCallback = callback;
            } else {
                callback.onDestroyActionMode(this);
            }
            // From here on, onMenuChanged and onMenuItemSelected see a null callback and return
            // early.
            this.callback = null;
            actionBar.animateToMode(false);
            ActionBarContextView actionBarContextView = actionBar.contextView;
            if (actionBarContextView.k == null) {
                actionBarContextView.e();
            }
            actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
            // invalidate checks this pointer, so once it is cleared, invalidate no longer reaches
            // the nulled callback.
            actionBar.actionMode = null;
        }
    }

    @Override
    public final View getCustomView() {
        // The view is held only weakly, so this returns null if none was set or if it has been
        // collected.
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new CompatMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        DecorActionBar actionBar = owner;
        if (actionBar.actionMode == this) {
            MenuModel menuModel = menu;
            // Item updates are suspended while the callback prepares the menu and are resumed in
            // finally, so an exception from onPrepareActionMode cannot leave the menu suspended.
            menuModel.suspendItemUpdates();
            try {
                this.callback.onPrepareActionMode(this, menuModel);
            } finally {
                menuModel.resumeItemUpdates();
            }
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return owner.contextView.s_2;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        LoadingIndicator loadingIndicator = this.callback;
        if (loadingIndicator != null) {
            // The callback's delegate, cast to ContextHolder, answers the click; after finish this
            // returns false.
            return ((ContextHolder) loadingIndicator.delegate).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void setCustomView(View view) {
        owner.contextView.setCustomView(view);
        // The context view gets the view itself, while this mode keeps only a weak reference for
        // getCustomView.
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitleRes(int resId) {
        // The string is resolved through the owner's context, not this.context.
        setSubtitle(owner.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int resId) {
        setTitle(owner.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        // The flag is stored in the inherited field and pushed to the view, but isTitleOptional
        // reads it back from the view.
        this.titleOptional = optional;
        owner.contextView.setTitleOptional(optional);
    }
}
