/*
 * Keeps the views of the phone login screen as final fields, set once by the constructor from
 * views the fragment has already found. AuthCallback3 uses this object directly: it hides
 * telegramButton and telegramDivider when the Telegram status is false, and writes a number
 * without its country prefix into phoneInput. Since the constructor takes nineteen views, several
 * of them of the same type, the caller must keep the exact parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout fragment_auth (PhoneAuthFragment), built by hand in onCreateView. */
public final class AuthViewHolder {
    public final LinearLayoutCompat root;
    public final Button confirmButton;
    /**
     * The unchecked mark is a plain View, while the checked mark is an image view; the two go
     * together in confirmWrapper.
     */
    public final View confirmCheck;
    public final AppCompatImageView confirmCheckActive;
    public final ConstraintLayout confirmWrapper;
    public final LinearLayoutCompat maxButton;
    public final TextView maxButtonTitle;
    public final View bottomPadding;
    public final LinearLayoutCompat phoneButton;
    public final AppCompatImageView phoneButtonIcon;
    public final TextView phoneButtonTitle;
    /**
     * Takes the local part of the number only; the "+7" or "8" prefix is stripped before the text
     * is set.
     */
    public final EditText phoneInput;
    public final TextView phonePrefix;
    public final LinearLayoutCompat phoneWrapper;
    public final Button skipButton;
    public final LinearLayoutCompat telegramButton;
    public final TextView telegramButtonTitle;
    /**
     * The divider is a layout rather than a line view, and it is hidden together with the Telegram
     * button.
     */
    public final LinearLayoutCompat telegramDivider;
    public final TextView confirmText;

    /**
     * Assigns each argument to the field of the same name with no checks, so a wrongly ordered
     * pair of TextViews or LinearLayoutCompats would bind the wrong views.
     */
    public AuthViewHolder(LinearLayoutCompat root, Button confirmButton, View confirmCheck,
                          AppCompatImageView confirmCheckActive, ConstraintLayout confirmWrapper,
                          LinearLayoutCompat maxButton, TextView maxButtonTitle, View bottomPadding,
                          LinearLayoutCompat phoneButton, AppCompatImageView phoneButtonIcon,
                          TextView phoneButtonTitle, EditText phoneInput, TextView phonePrefix,
                          LinearLayoutCompat phoneWrapper, Button skipButton,
                          LinearLayoutCompat telegramButton, TextView telegramButtonTitle,
                          LinearLayoutCompat telegramDivider, TextView confirmText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.confirmCheck = confirmCheck;
        this.confirmCheckActive = confirmCheckActive;
        this.confirmWrapper = confirmWrapper;
        this.maxButton = maxButton;
        this.maxButtonTitle = maxButtonTitle;
        this.bottomPadding = bottomPadding;
        this.phoneButton = phoneButton;
        this.phoneButtonIcon = phoneButtonIcon;
        this.phoneButtonTitle = phoneButtonTitle;
        this.phoneInput = phoneInput;
        this.phonePrefix = phonePrefix;
        this.phoneWrapper = phoneWrapper;
        this.skipButton = skipButton;
        this.telegramButton = telegramButton;
        this.telegramButtonTitle = telegramButtonTitle;
        this.telegramDivider = telegramDivider;
        this.confirmText = confirmText;
    }
}
