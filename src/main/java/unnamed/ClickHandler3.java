/*
 * Chooses a branch by the kind fixed at construction. Each branch shown either reads a static
 * field of another class into a local variable or returns at once, and none of them assigns
 * anything outside onClick.
 */
package unnamed;
import app.catalog.CartFragment4;

import android.view.View;

import java.util.ArrayList;

/**
 * One listener class whose behaviour depends on kind. Cases 4 and 14 fall through into the next
 * return. Unknown kinds, such as 16, only return.
 */
public final class ClickHandler3 implements View.OnClickListener {

    public final int kind;

    public ClickHandler3(int kind) {
        this.kind = kind;
    }

    private final void onTapFirst(View view) {}

    private final void onTapSecond(View view) {}

    private final void onTapThird(View view) {}

    private final void onTapFourth(View view) {}

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // break leaves the switch and reaches the end of the method, which has the same effect
            // as return.
            case 0:
                break;
            case 2:
                {
                    String promoCode = CartFragment4.promoCode;
                    return;
                }
            case 4:
                {
                    int selectedIndex = DrugstoreSortFilterDialog.selectedIndex;
                }
            case 3:
                return;
            case 5:
                {
                    String keyword = ChangeFilterDialog.keyword;
                    return;
                }
            case 7:
                return;
            case 14:
                {
                    ArrayList productItems = RecipeProductsDialog.productItems;
                }
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            default:
                return;
        }
    }

    /**
     * owner and value are not stored, so this constructor behaves the same as the one-argument
     * constructor.
     */
    public ClickHandler3(Object owner, Object value, int kind) {
        this.kind = kind;
    }
}
