package unnamed;

import app.helpers.AppUtilsKt;
import app.catalog.PromocodeFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;
import io.appmetrica.analytics.AppMetrica;

/**
 * Kinds of ActionClickListener3 that nothing in this version creates: they name
 * PromocodeFragment.promocodeId (kind 12, copying a code from the promocode screen) of another
 * version of the app. Moved verbatim out of ActionClickListener3; left out of the build (README).
 */
final class ActionClickListener3OtherVersionKinds {

    void kind12() {
        switch (12) {
            case 12:
                // Same as action 11, but takes the context from the fragment's host.
                PromocodeFragment promocodeFragment = (PromocodeFragment) target;
                String copiedCode = (String) payload;
                Integer copiedId = (Integer) extra;
                Integer currentPromocodeId = PromocodeFragment.promocodeId;
                ClipData newPlainText2 = ClipData.newPlainText("promo", copiedCode);
                ClipboardManager clipboardManager2 = (ClipboardManager) promocodeFragment.hostContext().getSystemService(ClipboardManager.class);
                if (clipboardManager2 != null) {
                    clipboardManager2.setPrimaryClip(newPlainText2);
                }
                Toast.makeText(promocodeFragment.hostContext(), "Промокод скопирован", 1).show();
                AppMetrica.reportEvent("PromocodeCopy", StringConcat.builderOf("{\"phone\":", AppUtilsKt.getPhone(promocodeFragment.hostContext()), ", \"id\":", copiedId, ", \"code\":") + copiedCode + "}");
                return;
        }
    }
}
