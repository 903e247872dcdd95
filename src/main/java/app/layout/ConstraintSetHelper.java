package app.layout;

import androidx.constraintlayout.widget.ConstraintSet;

/** The constraint edits of a review row (MultiViewAdapter): clone, connect, applyTo of ConstraintSet. */
public class ConstraintSetHelper extends ConstraintSet {
}
