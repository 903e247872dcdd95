package app.ui.binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root argument is dropped. Only the two buttons are kept.
 */
public final class ButtonPairBinding {
   public final Button positiveButton;
   public final Button negativeButton;
   /** The same two tabs (list, map) under the names that the favourites row (DispatchingClickListener kind 28) styles. */
   public final Button firstButton;
   public final Button secondButton;

   public ButtonPairBinding(ConstraintLayout root, Button positiveButton, Button negativeButton) {
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.firstButton = positiveButton;
      this.secondButton = negativeButton;
   }
}
