package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obnerix.android.R;

/**
 * The fortune wheel offer that the home screen shows when /v2/fortune answers with a fortune.
 * The statics are filled before the dialog is shown. The first button closes the offer and has
 * the host open the wheel's web view; the second only closes it. A missing text hides its view.
 */
public final class FortuneDialog extends DialogFragment {
    public static int fortuneId;
    public static String modalTitle;
    public static String modalText;
    public static String firstButtonText;
    public static String secondButtonText;

    public final StopListener host;

    public FortuneDialog() {
        this.host = null;
    }

    public FortuneDialog(StopListener host) {
        this.host = host;
    }

    /** The order screen's fortune banner (OrderProcessedFragment): its button opens the web view there. */
    public OrderCallbacks orderHost;

    public FortuneDialog(OrderCallbacks orderHost) {
        this.host = null;
        this.orderHost = orderHost;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.modal_fortune, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        show((TextView) view.findViewById(R.id.fortune_title), modalTitle);
        show((TextView) view.findViewById(R.id.fortune_text), modalText);
        Button first = view.findViewById(R.id.fortune_first_button);
        Button second = view.findViewById(R.id.fortune_second_button);
        show(first, firstButtonText);
        show(second, secondButtonText);
        first.setOnClickListener(v -> {
            dismiss();
            if (host != null) {
                host.showFortuneDialog(1);
            }
            if (orderHost != null) {
                orderHost.openFortuneWebView(1);
            }
        });
        second.setOnClickListener(v -> dismiss());
    }

    private static void show(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            if (!(view instanceof Button)) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setText(text);
        }
    }
}
