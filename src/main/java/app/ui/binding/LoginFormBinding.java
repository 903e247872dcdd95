/*
 * Holds a submit Button and an email EditText. Two constructors accept them in opposite orders,
 * one alongside a LinearLayoutCompat root and one alongside a ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginFormBinding {
   public final Button submitButton;
   public final EditText emailInput;

   public LoginFormBinding(LinearLayoutCompat root, Button submitButton, EditText emailInput) {
      this.submitButton = submitButton;
      this.emailInput = emailInput;
   }

   public LoginFormBinding(ConstraintLayout root, EditText emailInput, Button submitButton) {
      this.emailInput = emailInput;
      this.submitButton = submitButton;
   }
}
