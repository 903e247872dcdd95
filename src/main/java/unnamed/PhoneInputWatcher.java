/*
 * Watches the masked phone field and, on each text change, decides whether the entered number can
 * be submitted. The parent mask watcher runs first. The result then switches the submit button,
 * two layout blocks, a hint text and an icon between active and disabled colours. It also toggles
 * their clickability and focusability together and dims a footer layout when the number is not
 * ready. The decision also depends on the static flag PhoneAuthFragment.phoneValid.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;

// check phone text and apply color changes and send button enable
public final class PhoneInputWatcher extends PhoneMaskWatcher {
    public final Context context;
    public final Button submitButton;
    public final LinearLayoutCompat firstBlock;
    public final LinearLayoutCompat secondBlock;
    public final TextView hintText;
    public final AppCompatImageView icon;
    public final LinearLayoutCompat footerLayout;

    public PhoneInputWatcher(
            String rawDigitMask,
            EditText phoneInput,
            Context context,
            Button sendButton,
            LinearLayoutCompat agreeLayout,
            LinearLayoutCompat messengerLayout,
            TextView loginText,
            AppCompatImageView loginIcon,
            LinearLayoutCompat oauthHelpLayout
    ) {
        super(rawDigitMask, phoneInput);
        this.context = context;
        submitButton = sendButton;
        firstBlock = agreeLayout;
        secondBlock = messengerLayout;
        hintText = loginText;
        icon = loginIcon;
        footerLayout = oauthHelpLayout;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Calling getClass throws NullPointerException at once if the text is null.
        s.getClass();
        // The parent watcher runs first; the length checks below use s as it was received.
        super.onTextChanged(s, start, before, count);
        // A length of at least 15 counts as complete only while phoneValid is set.
        boolean phone = s.length() >= 15 && PhoneAuthFragment.phoneValid;
        // A 10-character text with no brackets and no dash, such as ten bare digits, also counts
        // as complete while phoneValid is set.
        if (PhoneAuthFragment.phoneValid &&
            s.length() == 10 &&
            !(s.toString().indexOf('(') >= 0) &&
            !(s.toString().indexOf(')') >= 0) &&
            !(s.toString().indexOf('-') >= 0)
        ) {
            phone = true;
        } else {
            // Otherwise, an 11-character text holding '(' but no ')' and no '-' counts as complete
            // whatever phoneValid is; this branch can only turn the result on, so a true from the
            // length-15 check stays.
            boolean isValidLongFormat = s.length() == 11 &&
                    (s.toString().indexOf('(') >= 0) &&
                    !(s.toString().indexOf(')') >= 0) &&
                    !(s.toString().indexOf('-') >= 0);
            if (isValidLongFormat) {
                phone = true;
            }
        }
        // The active state uses theme, blue and pale colours, and the inactive state uses the
        // disabled and paler variants.
        if (phone) {
            submitButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
            firstBlock.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorBlue)));
            secondBlock.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainPale)));
            hintText.setTextColor(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
            icon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
        } else {
            submitButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainDisable)));
            firstBlock.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorBluePale)));
            secondBlock.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainPaler)));
            hintText.setTextColor(ColorStateList.valueOf(context.getColor(R.color.colorMainDisable)));
            icon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainDisable)));
        }
        // The submit button and both blocks become clickable and focusable only when the number is
        // complete.
        submitButton.setClickable(phone);
        submitButton.setFocusable(phone);
        firstBlock.setClickable(phone);
        firstBlock.setFocusable(phone);
        secondBlock.setClickable(phone);
        secondBlock.setFocusable(phone);

        // The footer is fully opaque when ready and half transparent otherwise, and it accepts
        // clicks and focus only when ready.
        float alpha = phone ? 1f : 0.5f;
        footerLayout.setAlpha(alpha);
        footerLayout.setClickable(phone);
        footerLayout.setFocusable(phone);
    }
}
