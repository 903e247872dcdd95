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

  public DialogDismissListener(RecipeProductsDialog owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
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
