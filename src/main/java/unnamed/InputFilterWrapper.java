package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * The input filter of the chat's message fields (ChatViewFragment, ChatAddFragment): text that
 * holds an emoji or another pictograph (a surrogate pair or an "other symbol" character) is not
 * taken, and the first refusal tells the user once; shown is the flag the field's filter keeps
 * for that.
 */
public final class InputFilterWrapper implements InputFilter {
    public final GroupFlag shown;
    public final Context context;

    public InputFilterWrapper(GroupFlag shown, Context context) {
        this.shown = shown;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                if (!this.shown.value) {
                    this.shown.value = true;
                    Toast.makeText(this.context, "Смайлики в сообщениях не поддерживаются", Toast.LENGTH_SHORT).show();
                }
                return "";
            }
        }
        return null;
    }
}
