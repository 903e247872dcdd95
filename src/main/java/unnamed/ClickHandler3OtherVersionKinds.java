package unnamed;

import app.catalog.CartFragment4;
import android.view.View;
import java.util.ArrayList;

/**
 * Kinds of ClickHandler3 that nothing in this version creates: they name GiftChooseDialog (which
 * nothing opens), AppState.currentText, DrawFragment and ListPickerDialog of another version of
 * the app. Moved verbatim out of ClickHandler3; left out of the build (README).
 */
final class ClickHandler3OtherVersionKinds {
    void kind9() {
        switch (kind) {
            case 9:
                {
                    ArrayList pickerItems = ListPickerDialog.pickerItems;
                    return;
                }
        }
    }
    void kind8() {
        switch (kind) {
            case 8:
                {
                    ArrayList drawItems = DrawFragment.drawItems;
                }
        }
    }
    void kind6() {
        switch (kind) {
            case 6:
                {
                    String currentText = AppState.currentText;
                    return;
                }
        }
    }
    void kind1() {
        switch (kind) {
            case 1:
                {
                    Integer selectedGiftId = GiftChooseDialog.selectedGiftId;
                    break;
                }
        }
    }
}
