package unnamed;

import app.catalog.CartFragment4;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.res.ColorStateList;
import android.widget.Button;
import com.obnerix.android.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import app.helpers.AppUtilsKt;

/**
 * Kinds of ResultHandler that nothing in this version creates: they name GiftChooseDialog (which
 * nothing opens) and the binding.button that its DeliveryEditBinding lacks, of another version of
 * the app. Moved verbatim out of ResultHandler; left out of the build (README).
 */
final class ResultHandlerOtherVersionKinds {
    void kind4() {
        switch (kind) {
      case 4:
         GiftChooseDialog dialog = (GiftChooseDialog)this.target;
         Integer selectedGiftId = GiftChooseDialog.selectedGiftId;
         FilterViews views = dialog.binding;
         Button button = (Button)views.button;
         button.setBackgroundTintList(ColorStateList.valueOf(dialog.requireContext().getColor(R.color.colorMainTheme)));
         views = dialog.binding;
         ((Button)views.button).setEnabled(true);
         views = dialog.binding;
         ((Button)views.button).setClickable(true);
         break;
        }
    }
}
