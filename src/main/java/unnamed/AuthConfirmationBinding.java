/*
 * Keeps the views of the code confirmation screen as final fields, each set once in the
 * constructor. The class does no inflating or view lookup of its own, so whoever builds it must
 * pass every view in the exact parameter order. Many parameters share a type: there are several
 * Buttons, TextViews and LinearLayoutCompats. A swapped argument would compile but bind the wrong
 * view, and a later visibility or text change would then land on the wrong widget.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.global.PinEntryEditText;

/** View binding of layout fragment_auth_confirmation (ConfirmationFragment), built by hand. */
public final class AuthConfirmationBinding {
    public final LinearLayoutCompat root;
    public final Button callPhoneButton;
    public final View codeDivider;
    public final TextView codeNote;
    public final LinearLayoutCompat recallPhoneButton;
    public final AppCompatImageView recallPhoneIcon;
    public final TextView recallPhoneTitle;
    public final Button resendPhoneButton;
    public final Button resendSmsButton;
    /**
     * Both wrappers are plain layouts that group related controls: the resend options and the code
     * entry area.
     */
    public final LinearLayoutCompat resendWrapper;
    public final TextView codeWarning;
    public final LinearLayoutCompat codeWrapper;
    public final LinearLayoutCompat maxButton;
    public final TextView maxButtonTitle;
    public final TextView phoneText;
    public final TextView upperText;
    public final TextView lowerText;
    public final LinearLayoutCompat telegramButton;
    public final TextView telegramButtonTitle;
    public final TextView titleText;
    public final View titleMargin;
    /**
     * The code input widget comes from the app's global package and is not a plain EditText.
     */
    public final PinEntryEditText pinEntry;

    /**
     * Takes twenty-two views. The order must follow the field list, for example resendPhoneButton
     * before resendSmsButton (both Buttons) and upperText before lowerText (both TextViews).
     */
    public AuthConfirmationBinding(LinearLayoutCompat root, Button callPhoneButton, View codeDivider,
                                   TextView codeNote, LinearLayoutCompat recallPhoneButton,
                                   AppCompatImageView recallPhoneIcon, TextView recallPhoneTitle,
                                   Button resendPhoneButton, Button resendSmsButton,
                                   LinearLayoutCompat resendWrapper, TextView codeWarning,
                                   LinearLayoutCompat codeWrapper, LinearLayoutCompat maxButton,
                                   TextView maxButtonTitle, TextView phoneText, TextView upperText,
                                   TextView lowerText, LinearLayoutCompat telegramButton,
                                   TextView telegramButtonTitle, TextView titleText, View titleMargin,
                                   PinEntryEditText pinEntry) {
        this.root = root;
        this.callPhoneButton = callPhoneButton;
        this.codeDivider = codeDivider;
        this.codeNote = codeNote;
        this.recallPhoneButton = recallPhoneButton;
        this.recallPhoneIcon = recallPhoneIcon;
        this.recallPhoneTitle = recallPhoneTitle;
        this.resendPhoneButton = resendPhoneButton;
        this.resendSmsButton = resendSmsButton;
        this.resendWrapper = resendWrapper;
        this.codeWarning = codeWarning;
        this.codeWrapper = codeWrapper;
        this.maxButton = maxButton;
        this.maxButtonTitle = maxButtonTitle;
        this.phoneText = phoneText;
        this.upperText = upperText;
        this.lowerText = lowerText;
        this.telegramButton = telegramButton;
        this.telegramButtonTitle = telegramButtonTitle;
        this.titleText = titleText;
        this.titleMargin = titleMargin;
        this.pinEntry = pinEntry;
    }
}
