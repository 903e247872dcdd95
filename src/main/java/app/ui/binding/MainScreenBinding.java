/*
 * Holds the views of a main screen in fields typed broadly enough to take either of two layouts.
 * Each constructor copies its arguments into the same-named fields and does no lookup or check.
 * What a field actually holds depends on which constructor built the binding, so code reading a
 * field must know that before casting it.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainScreenBinding {
    /**
     * A LinearLayoutCompat from the first constructor and a ConstraintLayout from the second.
     */
    public final ViewGroup root;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    /**
     * Types differ per constructor. actionView is a Button or a ConstraintLayout, inputField an
     * AppCompatEditText or a ConstraintLayout, and divider a plain View or a ConstraintLayout.
     */
    public final View actionView;
    public final TextView labelOne;
    public final View inputField;
    public final View divider;
    public final TextView labelTwo;
    public final TextView summaryText;
    public final AppCompatImageView thirdIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * A LinearLayoutCompat from the first constructor and a ProgressBar from the second.
     */
    public final View statusView;
    public final TextView valueText;
    public final TextView extraText;
    public final TextView footerText;
    /**
     * rowOne to rowThree are TextViews from the first constructor and AppCompatImageViews from the
     * second. rowFour is a LinearLayoutCompat or an AppCompatImageView, and rowFive a TextView or
     * a BottomNavigationView.
     */
    public final View rowOne;
    public final View rowTwo;
    public final View rowThree;
    public final View rowFour;
    public final View rowFive;
    /**
     * searchBar is a LinearLayoutCompat or a SearchView, and listContainer a RecyclerView or a
     * Toolbar. Neither can be cast to one type without knowing which constructor ran.
     */
    public final ViewGroup searchBar;
    public final ViewGroup listContainer;
    public final CardView cardView;

    /**
     * Parameters here follow the field declaration order one to one.
     */
    public MainScreenBinding(
        LinearLayoutCompat root,
        AppCompatImageView firstIcon,
        AppCompatImageView secondIcon,
        Button actionView,
        TextView labelOne,
        AppCompatEditText inputField,
        View divider,
        TextView labelTwo,
        TextView summaryText,
        AppCompatImageView thirdIcon,
        TextView titleText,
        TextView subtitleText,
        LinearLayoutCompat statusView,
        TextView valueText,
        TextView extraText,
        TextView footerText,
        TextView rowOne,
        TextView rowTwo,
        TextView rowThree,
        LinearLayoutCompat rowFour,
        TextView rowFive,
        LinearLayoutCompat searchBar,
        RecyclerView listContainer,
        CardView cardView
    ) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.actionView = actionView;
        this.labelOne = labelOne;
        this.inputField = inputField;
        this.divider = divider;
        this.labelTwo = labelTwo;
        this.summaryText = summaryText;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusView = statusView;
        this.valueText = valueText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.searchBar = searchBar;
        this.listContainer = listContainer;
        this.cardView = cardView;
    }

    /**
     * Both constructors take 24 arguments but differ in order and in types, so the compiler picks
     * one by the argument types. This one starts with root, statusView, firstIcon and takes
     * rowFive ninth, so positions from the other overload do not carry over.
     */
    public MainScreenBinding(
        ConstraintLayout root,
        ProgressBar statusView,
        AppCompatImageView firstIcon,
        ConstraintLayout actionView,
        TextView labelOne,
        AppCompatImageView secondIcon,
        AppCompatImageView thirdIcon,
        TextView labelTwo,
        BottomNavigationView rowFive,
        AppCompatImageView rowOne,
        AppCompatImageView rowTwo,
        TextView summaryText,
        ConstraintLayout inputField,
        TextView titleText,
        AppCompatImageView rowThree,
        ConstraintLayout divider,
        TextView subtitleText,
        TextView valueText,
        SearchView searchBar,
        CardView cardView,
        Toolbar listContainer,
        TextView extraText,
        AppCompatImageView rowFour,
        TextView footerText
    ) {
        this.root = root;
        this.statusView = statusView;
        this.firstIcon = firstIcon;
        this.actionView = actionView;
        this.labelOne = labelOne;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.labelTwo = labelTwo;
        this.rowFive = rowFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.summaryText = summaryText;
        this.inputField = inputField;
        this.titleText = titleText;
        this.rowThree = rowThree;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.searchBar = searchBar;
        this.cardView = cardView;
        this.listContainer = listContainer;
        this.extraText = extraText;
        this.rowFour = rowFour;
        this.footerText = footerText;
    }
}
