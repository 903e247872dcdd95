/*
 * Handles row clicks by kind, reading what each kind needs from three untyped slots whose meaning
 * changes with the kind. Each case casts its slots to that kind's types.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

/**
 * Row clicks of MultiTypeAdapter lists, by kind: 2 a prize-draw competition chip (the winners
 * screen shows that competition), 6 an error-report switch (toggles it), 7 a file in a chat
 * message (opens its url), 9 a product card menu entry (becomes the selected one).
 */
public final class ClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 6 these are the flag, the view holder and the adapter. Kinds 2 and 7 use the
     * adapter and the competition or url. Kind 9 uses the adapter in second and the clicked item
     * in third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickListener2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) first;
                // Nothing happens unless the adapter's extra is a ClickListener whose owner is a
                // WinnersFragment.
                Object host = adapter.extra instanceof ClickListener ? ((ClickListener) adapter.extra).owner : null;
                if (host instanceof WinnersFragment) {
                    ((WinnersFragment) host).selectCompetition((CompetitionItem) second, false);
                }
                return;
            }
            case 6: {
                LabeledFlag flag = (LabeledFlag) first;
                flag.checked = !flag.checked;
                ((MultiTypeAdapter) third).notifyItemChanged(((ErrorFeedbackViewHolder) second).getBindingAdapterPosition());
                return;
            }
            case 7: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) first;
                String url = (String) second;
                // A null or empty url leaves the click without effect.
                if (url == null || url.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The new-task flag lets the activity start even when the adapter's context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                return;
            }
            case 9: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) second;
                for (Object item : (List) adapter.items) {
                    ((ScrollRequest) item).selected = item == third;
                }
                // The whole list is redrawn because the previously selected row could be anywhere.
                adapter.notifyDataSetChanged();
                return;
            }
            // Unknown kinds are ignored.
            default:
        }
    }
}
