package unnamed;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Both modes dismiss the owner's dialog, so owner.dialog must be non-null at click time.
 */
public final class DialogDismissListener implements View.OnClickListener {

  public final int mode;
  public final RecipeProductsDialog owner;

  /** The AlertDialog that the catalog prompts and the rating prompt close (null for the other forms). */
  public final Dialog dialog;

  public DialogDismissListener(RecipeProductsDialog owner, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.dialog = null;
  }

  public DialogDismissListener(Dialog dialog, int mode) {
    this.mode = mode;
    this.owner = null;
    this.dialog = dialog;
  }

  /** Set on a dialog's content card: takes the tap, so that it doesn't reach the backdrop behind. */
  public DialogDismissListener(int mode) {
    this((Dialog) null, mode);
  }

  @Override
  public void onClick(View view) {
    if (owner == null) {
      if (dialog != null) {
        dialog.dismiss();
      }
      return;
    }
    // The mode value selects a branch, but every branch does the same thing.
    switch (mode) {
      case 0: {
        ArrayList items = RecipeProductsDialog.productItems;
        Dialog receiver = owner.getDialog();
        receiver.dismiss();
        break;
      }
      default: {
        ArrayList items = RecipeProductsDialog.productItems;
        Dialog self = owner.getDialog();
        self.dismiss();
        break;
      }
    }
  }
}
