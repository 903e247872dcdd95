/*
 * Holds the wanted state of a bar of views as plain flags and strings, and pushes that state onto
 * the views only when applyVisibility runs, directly or under its other names show, commit,
 * updateVisibility or update. Screens first set flags and texts through many alias accessors,
 * several mapping onto the same field, then call one of those apply names; nothing changes on
 * screen before that. reset clears most flags and both texts but leaves value, extraText and
 * alternateIconVisible. When a title is applied inside MainActivity, the activity's own bar is
 * told to hide its title.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.MainActivity;
import unnamed.ToolbarController;

public final class ItemViews {

    public boolean thirdIconVisible;

    public boolean fourthIconVisible;

    public boolean primaryLabelVisible;

    public boolean secondaryLabelVisible;

    /**
     * Shown in primaryLabel only while primaryLabelVisible is true; set through setPrimaryText or
     * its aliases, which reject null.
     */
    public String primaryText;

    public String secondaryText;

    /**
     * Not backed by any flag: every applyVisibility call hides it.
     */
    public TextView hiddenText;

    public TextView firstText;

    public TextView secondText;

    public AppCompatImageView firstIcon;

    public TextView primaryLabel;

    public ConstraintLayout firstContainer;

    public TextView secondaryLabel;

    public CardView card;

    public AppCompatImageView secondIcon;

    public AppCompatImageView badgeIcon;

    public ConstraintLayout secondContainer;

    public AppCompatImageView alternateIcon;

    /**
     * Not backed by its own flag: it is the opposite of alternateIcon, invisible while that icon
     * shows and visible otherwise.
     */
    public ConstraintLayout defaultContainer;

    public AppCompatImageView thirdIcon;

    public AppCompatImageView fourthIcon;

    public boolean firstTextVisible;

    public boolean secondTextVisible;

    public boolean firstIconVisible;

    public boolean firstContainerVisible;

    public boolean cardVisible;

    public boolean secondIconVisible;

    /**
     * Read and written under the names mode, leading icon type and icon type; applyVisibility does
     * not use it, and reset keeps it.
     */
    public int value;

    /**
     * Reached only through getLabel and setLabel; like value, it is not applied to any view here
     * and survives reset.
     */
    public String extraText;

    public boolean badgeIconVisible;

    public boolean secondContainerVisible;

    public boolean alternateIconVisible;

    /** The name under which the promo points screen pushes its title to the views. */
    public final void show() {
        applyVisibility();
    }

    /**
     * Writes every flag to its view as VISIBLE (0) or GONE (8), so all the view fields must be set
     * before the first call or it throws a NullPointerException. Calling it twice with the same
     * flags gives the same result; flags changed since the last call take effect only now.
     */
    public final void applyVisibility() {
        this.hiddenText.setVisibility(8);
        if (this.firstTextVisible) {
            this.firstText.setVisibility(0);
        } else {
            this.firstText.setVisibility(8);
        }
        if (this.secondTextVisible) {
            this.secondText.setVisibility(0);
        } else {
            this.secondText.setVisibility(8);
        }
        if (this.firstIconVisible) {
            this.firstIcon.setVisibility(0);
        } else {
            this.firstIcon.setVisibility(8);
        }
        if (this.firstContainerVisible) {
            this.firstContainer.setVisibility(0);
        } else {
            this.firstContainer.setVisibility(8);
        }
        if (this.cardVisible) {
            this.card.setVisibility(0);
        } else {
            this.card.setVisibility(8);
        }
        if (this.secondIconVisible) {
            this.secondIcon.setVisibility(0);
        } else {
            this.secondIcon.setVisibility(8);
        }
        if (this.badgeIconVisible) {
            this.badgeIcon.setVisibility(0);
            // The badge's image is set each time the badge is shown, not once when the view is
            // built.
            this.badgeIcon.setImageResource(2131165341);
        } else {
            this.badgeIcon.setVisibility(8);
        }
        if (this.thirdIconVisible) {
            this.thirdIcon.setVisibility(0);
        } else {
            this.thirdIcon.setVisibility(8);
        }
        if (this.secondContainerVisible) {
            this.secondContainer.setVisibility(0);
        } else {
            this.secondContainer.setVisibility(8);
        }
        if (this.alternateIconVisible) {
            this.alternateIcon.setVisibility(0);
            // INVISIBLE (4) rather than GONE keeps the default container's space in the layout
            // while the alternate icon is shown.
            this.defaultContainer.setVisibility(4);
        } else {
            this.alternateIcon.setVisibility(8);
            this.defaultContainer.setVisibility(0);
        }
        if (this.fourthIconVisible) {
            this.fourthIcon.setVisibility(0);
        } else {
            this.fourthIcon.setVisibility(8);
        }
        if (this.primaryLabelVisible) {
            this.primaryLabel.setVisibility(0);
            this.primaryLabel.setText(this.primaryText);
        } else {
            this.primaryLabel.setVisibility(8);
            // A hidden label is also emptied; when shown again it takes primaryText, not its
            // earlier text.
            this.primaryLabel.setText("");
        }
        if (this.secondaryLabelVisible) {
            this.secondaryLabel.setVisibility(0);
            this.secondaryLabel.setText(this.secondaryText);
        } else {
            this.secondaryLabel.setVisibility(8);
            this.secondaryLabel.setText("");
        }
        // The Java screens' bar (MainActivity.getFarmBar()) stands beside this one: a title shown here
        // hides that bar's title, as the cart does, so that no Java screen's title stays under it.
        if (this.primaryLabelVisible && this.primaryLabel.getContext() instanceof MainActivity) {
            // Runs only while the title is shown and the label sits in MainActivity; in any other
            // context the activity's bar is left as it is.
            ToolbarController bar = ((MainActivity) this.primaryLabel.getContext()).getFarmBar();
            TextView label = this.primaryLabel;
            // Without its label this bar is out of resetState's reach, so the title just set stays.
            this.primaryLabel = null;
            bar.resetState();
            // The label must be restored before this method ends, because the next applyVisibility
            // call writes to primaryLabel and would throw on null.
            this.primaryLabel = label;
            // Clears the bar's toolbarVisible flag, then asks the bar to reapply its views with it
            // cleared.
            bar.toolbarVisible = false;
            bar.applyViewVisibility(null, null);
        }
    }

    /**
     * Clears twelve of the thirteen flags applyVisibility reads, all but alternateIconVisible, and
     * empties both texts; value and extraText also keep their values, and the views change only on
     * the next apply call.
     */
    public final void reset() {
        this.firstTextVisible = false;
        this.secondTextVisible = false;
        this.firstIconVisible = false;
        this.firstContainerVisible = false;
        this.cardVisible = false;
        this.secondIconVisible = false;
        this.badgeIconVisible = false;
        this.secondContainerVisible = false;
        this.thirdIconVisible = false;
        this.fourthIconVisible = false;
        this.primaryLabelVisible = false;
        this.secondaryLabelVisible = false;
        this.primaryText = "";
        this.secondaryText = "";
    }

    /**
     * Every primary-text setter (setQueryText, applyTitle, applyLocation) goes through here, so
     * each rejects null; the secondary-text setters have no such check.
     */
    public final void setPrimaryText(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.primaryText = str;
    }

    // The names under which the screens (Kotlin property syntax) set the flags above.

    /** The title: primaryText in primaryLabel. */
    public final boolean getShowPrimaryText() {
        return this.primaryLabelVisible;
    }

    public final void setShowPrimaryText(boolean show) {
        this.primaryLabelVisible = show;
    }

    /** The subtitle: secondaryText in secondaryLabel. */
    public final boolean getShowSecondaryText() {
        return this.secondaryLabelVisible;
    }

    public final void setShowSecondaryText(boolean show) {
        this.secondaryLabelVisible = show;
    }

    /** The action container that the screens reach as their host's actionButton. */
    public final boolean getShowAction() {
        return this.firstContainerVisible;
    }

    /**
     * Four names write this same flag: showAction, showActionIcon, actionIcon and backVisible; the
     * last write before an apply call wins.
     */
    public final void setShowAction(boolean show) {
        this.firstContainerVisible = show;
    }

    public final boolean getShowBadge() {
        return this.badgeIconVisible;
    }

    public final void setShowBadge(boolean show) {
        this.badgeIconVisible = show;
    }

    /** The icon that the screens reach as their host's firstIcon. */
    public final boolean getShowIcon() {
        return this.firstIconVisible;
    }

    public final void setShowIcon(boolean show) {
        this.firstIconVisible = show;
    }

    /** The bar's mode that some screens set after reset (kept in value, which reset leaves). */
    public final int getMode() {
        return this.value;
    }

    public final void setMode(int mode) {
        // One of three names for value, with leadingIconType and iconType; any of them overwrites
        // the others.
        this.value = mode;
    }
    // The names under which the catalog screens set the same flags (catalog part).

    /** The search card of the catalog screens; mode (value) tells what it searches, label (extraText) within what. */
    public final boolean getShowLeadingIcon() {
        return this.cardVisible;
    }

    public final void setShowLeadingIcon(boolean show) {
        // Same flag as setIconVisible: both show or hide the card.
        this.cardVisible = show;
    }

    public final boolean getShowActionIcon() {
        return this.firstContainerVisible;
    }

    public final void setShowActionIcon(boolean show) {
        this.firstContainerVisible = show;
    }

    public final boolean getActionIcon() {
        return this.firstContainerVisible;
    }

    public final void setActionIcon(boolean show) {
        this.firstContainerVisible = show;
    }

    public final boolean getBackVisible() {
        return this.firstContainerVisible;
    }

    public final void setBackVisible(boolean show) {
        this.firstContainerVisible = show;
    }

    public final boolean getShowDefaultText() {
        return this.secondaryLabelVisible;
    }

    public final void setShowDefaultText(boolean show) {
        // showSecondaryText, showDefaultText and subtitleVisible all write secondaryLabelVisible.
        this.secondaryLabelVisible = show;
    }

    public final boolean getSubtitleVisible() {
        return this.secondaryLabelVisible;
    }

    public final void setSubtitleVisible(boolean show) {
        this.secondaryLabelVisible = show;
    }

    public final String getDefaultText() {
        return this.secondaryText;
    }

    public final void setDefaultText(String text) {
        // Like setSubtitle and setSecondaryText, stores the subtitle text without a null check; it
        // reaches secondaryLabel only if that label is shown on the next apply.
        this.secondaryText = text;
    }

    public final String getSubtitle() {
        return this.secondaryText;
    }

    public final void setSubtitle(String text) {
        this.secondaryText = text;
    }

    public final void setSecondaryText(String text) {
        this.secondaryText = text;
    }

    public final boolean getShowQueryText() {
        return this.primaryLabelVisible;
    }

    public final void setShowQueryText(boolean show) {
        // showPrimaryText, showQueryText and titleVisible all write primaryLabelVisible.
        this.primaryLabelVisible = show;
    }

    public final boolean getTitleVisible() {
        return this.primaryLabelVisible;
    }

    public final void setTitleVisible(boolean show) {
        this.primaryLabelVisible = show;
    }

    public final void setQueryText(String text) {
        setPrimaryText(text);
    }

    public final void applyTitle(String text) {
        setPrimaryText(text);
    }

    public final void applyLocation(String text) {
        setPrimaryText(text);
    }

    public final boolean getIconVisible() {
        return this.cardVisible;
    }

    public final void setIconVisible(boolean show) {
        this.cardVisible = show;
    }

    public final int getLeadingIconType() {
        return this.value;
    }

    public final void setLeadingIconType(int mode) {
        this.value = mode;
    }

    public final int getIconType() {
        return this.value;
    }

    public final void setIconType(int mode) {
        this.value = mode;
    }

    public final String getLabel() {
        return this.extraText;
    }

    public final void setLabel(String label) {
        this.extraText = label;
    }

    public final void commit() {
        // commit, updateVisibility, update and show are other names for applyVisibility with no
        // added steps.
        applyVisibility();
    }

    public final void updateVisibility() {
        applyVisibility();
    }

    /** The name under which the promo page's answer pushes its title to the views. */
    public final void update() {
        applyVisibility();
    }
}
