/*
 * Holds the views of one detail screen as final references, so screen code reaches each view
 * through a field instead of searching the view tree. The only constructor copies each view
 * argument into the field of the same name. Nothing here inflates a layout, looks views up or
 * checks for null, so the caller must supply every view already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailScreenBinding {
    /**
     * Every field is assigned exactly once, in the constructor. The fields fall into groups:
     * texts, two buttons, LinearLayoutCompat rows, eight sections, twelve dividers, a footer pair,
     * a menu group and a banner group.
     */
    public final TextView titleText;
    public final Button firstButton;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView iconImage;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayoutCompat firstRow;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final LinearLayoutCompat secondRow;
    public final LinearLayoutCompat thirdRow;
    public final Button secondButton;
    public final LinearLayoutCompat fourthRow;
    /**
     * Its constructor argument is the 48th, after bannerFooterLayout, so its place among the
     * fields does not show its place among the parameters.
     */
    public final TextView eighthText;
    /**
     * Typed as a plain View, so any view kind fits here without a cast.
     */
    public final View spacerView;
    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionTwo;
    public final ConstraintLayout sectionThree;
    public final ConstraintLayout sectionFour;
    public final ConstraintLayout sectionFive;
    public final ConstraintLayout sectionSix;
    public final ConstraintLayout sectionSeven;
    /**
     * The eight sections keep the same relative order in the fields, the parameters and the
     * assignments, so sectionN always receives the Nth section argument.
     */
    public final ConstraintLayout sectionEight;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final View dividerSix;
    public final View dividerSeven;
    public final View dividerEight;
    public final View dividerNine;
    public final View dividerTen;
    public final View dividerEleven;
    /**
     * The twelve dividers likewise keep one order throughout, so dividerN receives the Nth divider
     * argument.
     */
    public final View dividerTwelve;
    public final ConstraintLayout footerLayout;
    public final View footerDivider;
    public final LinearLayoutCompat fifthRow;
    public final TextView ninthText;
    public final TextView tenthText;
    public final ConstraintLayout menuLayout;
    public final ConstraintLayout menuSectionLayout;
    public final ConstraintLayout menuFooterLayout;
    /**
     * Declared among the menu fields, but its constructor argument is the 18th, right after
     * fourthRow, where eighthText stands in field order.
     */
    public final TextView statusText;
    public final ConstraintLayout bannerLayout;
    public final ConstraintLayout bannerSectionLayout;
    public final ConstraintLayout bannerFooterLayout;
    public final ConstraintLayout menuExtraLayout;

    // The root layout argument is not stored.
    public DetailScreenBinding(
        ConstraintLayout root,
        TextView titleText,
        Button firstButton,
        ConstraintLayout headerLayout,
        AppCompatImageView iconImage,
        TextView firstText,
        TextView secondText,
        LinearLayoutCompat firstRow,
        TextView thirdText,
        TextView fourthText,
        TextView fifthText,
        TextView sixthText,
        TextView seventhText,
        LinearLayoutCompat secondRow,
        LinearLayoutCompat thirdRow,
        Button secondButton,
        LinearLayoutCompat fourthRow,
        TextView statusText,
        View spacerView,
        ConstraintLayout sectionOne,
        ConstraintLayout sectionTwo,
        ConstraintLayout sectionThree,
        ConstraintLayout sectionFour,
        ConstraintLayout sectionFive,
        ConstraintLayout sectionSix,
        ConstraintLayout sectionSeven,
        ConstraintLayout sectionEight,
        View dividerOne,
        View dividerTwo,
        View dividerThree,
        View dividerFour,
        View dividerFive,
        View dividerSix,
        View dividerSeven,
        View dividerEight,
        View dividerNine,
        View dividerTen,
        View dividerEleven,
        View dividerTwelve,
        ConstraintLayout footerLayout,
        View footerDivider,
        LinearLayoutCompat fifthRow,
        TextView ninthText,
        TextView tenthText,
        ConstraintLayout bannerLayout,
        ConstraintLayout bannerSectionLayout,
        ConstraintLayout bannerFooterLayout,
        TextView eighthText,
        ConstraintLayout menuLayout,
        ConstraintLayout menuSectionLayout,
        ConstraintLayout menuFooterLayout,
        ConstraintLayout menuExtraLayout
    ) {
        // Arguments are matched by position, and the parameter list does not follow field order:
        // statusText comes 18th, eighthText 48th, and the banner layouts come before menuLayout.
        // Many neighbouring parameters share a type (TextView, ConstraintLayout, View). Passing
        // views in field order or swapping two of them still compiles, but silently binds the
        // wrong views.
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstRow = firstRow;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.secondButton = secondButton;
        this.fourthRow = fourthRow;
        // Takes the 48th argument, even though the assignment sits between fourthRow and
        // spacerView.
        this.eighthText = eighthText;
        this.spacerView = spacerView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
        this.dividerNine = dividerNine;
        this.dividerTen = dividerTen;
        this.dividerEleven = dividerEleven;
        this.dividerTwelve = dividerTwelve;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
        this.fifthRow = fifthRow;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.menuLayout = menuLayout;
        this.menuSectionLayout = menuSectionLayout;
        this.menuFooterLayout = menuFooterLayout;
        // Takes the 18th argument, even though the assignment sits among the menu fields.
        this.statusText = statusText;
        this.bannerLayout = bannerLayout;
        this.bannerSectionLayout = bannerSectionLayout;
        this.bannerFooterLayout = bannerFooterLayout;
        this.menuExtraLayout = menuExtraLayout;
    }
}
