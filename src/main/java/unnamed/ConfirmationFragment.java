package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import io.socket.client.IO;
import io.socket.client.Socket;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.obnerix.android.global.PinEntryEditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Confirmation step of sign-in. It shows the code or call instructions for the current authMethod,
 * sends the sign-up request once the view exists, sends the sign-in confirmation later, and
 * listens on a socket for the call-me result.
 */
public final class ConfirmationFragment extends BaseFragment {
    /**
     * These five fields are static, so every instance shares them and they outlive a recreated
     * fragment.
     */
    public static boolean authSuccess;
    public static boolean codeRequested;
    /**
     * Picks the settings keys and request fields. 1 uses the "call*" keys, 3 uses "callBack*", and
     * 4 uses "callMe*" and is confirmed by token instead of a typed code. Any other value falls
     * back to the "sms*" keys.
     */
    public static int authMethod = 1;
    /**
     * Formatted by updateMessages from its first 10 characters, and shown after a "+7 " prefix.
     */
    public static String phoneNumber = "";
    public static boolean verificationEnabled = true;
    /**
     * Where the auth flow was opened from: set before AuthActivity is launched, read once auth
     * succeeds to pick the screen to return to (fromCart wins over fromDrugstore).
     */
    public static boolean fromCart;
    public static boolean fromDrugstore;
    public AuthConfirmationBinding binding;
    public CallCountdownTimer countDownTimer;
    public boolean allowInput = true;
    public String socketUrl;
    public String pendingToken = "";
    public String callMeToken = "";
    /**
     * Absolute wall-clock deadline in milliseconds. A value of 0 means there is no countdown to
     * show.
     */
    public long timerEndMillis;
    /**
     * Set in onStop and consumed in onResume, so the call-me result is checked once after the
     * screen comes back.
     */
    public boolean verifyCallMe;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RequestQueue requestQueue;
    public Socket socket;
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AuthCallback2(this));
    public boolean receiverRegistered;
    /**
     * The first connectSocket call posts this with a 15-second delay. It is removed on every
     * reconnect, on socket start failure and in onStop.
     */
    public final AuthDelayedTask timeoutRunnable = new AuthDelayedTask(this, 4);
    public final MultiplexReceiver smsReceiver = new MultiplexReceiver(2, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Children are looked up one at a time so that a missing view produces an error naming its
        // resource.
        View root = inflater.inflate(R.layout.fragment_auth_confirmation, container, false);

        // id always holds the view currently being looked up, so the failure message below names
        // the first one that was absent.
        int id = R.id.auth_call_phone;
        Button authCallPhone = (Button) ViewBindings.findChildViewById(root, R.id.auth_call_phone);
        if (authCallPhone != null) {
            id = R.id.auth_code_divider;
            View authCodeDivider = ViewBindings.findChildViewById(root, R.id.auth_code_divider);
            if (authCodeDivider != null) {
                id = R.id.auth_code_note;
                TextView authCodeNote = (TextView) ViewBindings.findChildViewById(root, R.id.auth_code_note);
                if (authCodeNote != null) {
                    id = R.id.auth_code_recall_phone;
                    LinearLayoutCompat authCodeRecallPhone = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_code_recall_phone);
                    if (authCodeRecallPhone != null) {
                        id = R.id.auth_code_recall_phone_icon;
                        AppCompatImageView authCodeRecallPhoneIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.auth_code_recall_phone_icon);
                        if (authCodeRecallPhoneIcon != null) {
                            id = R.id.auth_code_recall_phone_title;
                            TextView authCodeRecallPhoneTitle = (TextView) ViewBindings.findChildViewById(root, R.id.auth_code_recall_phone_title);
                            if (authCodeRecallPhoneTitle != null) {
                                id = R.id.auth_code_resend_phone;
                                Button authCodeResendPhone = (Button) ViewBindings.findChildViewById(root, R.id.auth_code_resend_phone);
                                if (authCodeResendPhone != null) {
                                    id = R.id.auth_code_resend_sms;
                                    Button authCodeResendSms = (Button) ViewBindings.findChildViewById(root, R.id.auth_code_resend_sms);
                                    if (authCodeResendSms != null) {
                                        id = R.id.auth_code_resend_wrapper;
                                        LinearLayoutCompat authCodeResendWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_code_resend_wrapper);
                                        if (authCodeResendWrapper != null) {
                                            id = R.id.auth_code_warning;
                                            TextView authCodeWarning = (TextView) ViewBindings.findChildViewById(root, R.id.auth_code_warning);
                                            if (authCodeWarning != null) {
                                                id = R.id.auth_code_wrapper;
                                                LinearLayoutCompat authCodeWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_code_wrapper);
                                                if (authCodeWrapper != null) {
                                                    id = R.id.auth_max_button;
                                                    LinearLayoutCompat authMaxButton = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_max_button);
                                                    if (authMaxButton != null) {
                                                        id = R.id.auth_max_button_title;
                                                        TextView authMaxButtonTitle = (TextView) ViewBindings.findChildViewById(root, R.id.auth_max_button_title);
                                                        if (authMaxButtonTitle != null) {
                                                            id = R.id.auth_phone;
                                                            TextView authPhone = (TextView) ViewBindings.findChildViewById(root, R.id.auth_phone);
                                                            if (authPhone != null) {
                                                                // The root is itself the LinearLayoutCompat, and the
                                                                // binding receives it twice: as its root and as a
                                                                // field.
                                                                LinearLayoutCompat authRoot = (LinearLayoutCompat) root;
                                                                id = R.id.auth_send_description;
                                                                TextView authSendDescription = (TextView) ViewBindings.findChildViewById(root, R.id.auth_send_description);
                                                                if (authSendDescription != null) {
                                                                    id = R.id.auth_send_instruction;
                                                                    TextView authSendInstruction = (TextView) ViewBindings.findChildViewById(root, R.id.auth_send_instruction);
                                                                    if (authSendInstruction != null) {
                                                                        id = R.id.auth_telegram_button;
                                                                        LinearLayoutCompat authTelegramButton = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_telegram_button);
                                                                        if (authTelegramButton != null) {
                                                                            id = R.id.auth_telegram_button_title;
                                                                            TextView authTelegramButtonTitle = (TextView) ViewBindings.findChildViewById(root, R.id.auth_telegram_button_title);
                                                                            if (authTelegramButtonTitle != null) {
                                                                                id = R.id.auth_title;
                                                                                TextView authTitle = (TextView) ViewBindings.findChildViewById(root, R.id.auth_title);
                                                                                if (authTitle != null) {
                                                                                    id = R.id.auth_title_margin;
                                                                                    View authTitleMargin = ViewBindings.findChildViewById(root, R.id.auth_title_margin);
                                                                                    if (authTitleMargin != null) {
                                                                                        id = R.id.pin_entry_edit;
                                                                                        PinEntryEditText pinEntryEdit = (PinEntryEditText) ViewBindings.findChildViewById(root, R.id.pin_entry_edit);
                                                                                        if (pinEntryEdit != null) {

                                                                                            binding = new AuthConfirmationBinding(authRoot, authCallPhone, authCodeDivider, authCodeNote, authCodeRecallPhone, authCodeRecallPhoneIcon, authCodeRecallPhoneTitle,
                                                                                                    authCodeResendPhone, authCodeResendSms, authCodeResendWrapper, authCodeWarning, authCodeWrapper, authMaxButton, authMaxButtonTitle, authPhone,
                                                                                                    authSendDescription, authSendInstruction, authTelegramButton, authTelegramButtonTitle, authTitle, authTitleMargin, pinEntryEdit);
                                                                                            return authRoot;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The null returned below is never a usable
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The loader is shown while the screen is built. buildSignUpRequest hides it again.
        AuthActivity auth = getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null;
        if (auth != null) auth.showLoading();

        // — Toolbar —
        auth = getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null;
        ToolbarController bar = auth != null ? auth.getFarmBar() : null;
        if (bar != null) {
            bar.resetState();
        }
        if (bar != null) {
            bar.title.setText("Подтверждение");
        }
        if (bar != null) {
            bar.titleVisible = true;
        }
        if (bar != null) {
            bar.filterVisible = true;
        }
        if (bar != null) {
            bar.sortVisible = true;
        }

        if (isAdded() && bar != null) {
            bar.filterBar.setOnClickListener(new ConfirmationClickListener(this, 0));
        }

        if (bar != null) {
            bar.applyViewVisibility(getActivity(), this);
        }

        // — Button captions from stored settings —
        String callBtnTxt    = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callButton");
        // A setting may hold the literal text "null" as well as an empty string. Both mean "keep
        // the layout's caption", which is why every check below tests both.
        String smsBtnTxt     = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "smsButton");
        String callBackTxt   = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callBackButton");
        String callMeTxt     = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callMeButton");
        String tgBtnTxt      = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "telegramButton");
        String maxBtnTxt     = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "maxButton");

        // call button
        if (!callBtnTxt.equals("null") && !callBtnTxt.equals("")) {
            ((Button) binding.resendPhoneButton).setText(callBtnTxt);
        }
        // sms button
        if (!smsBtnTxt.equals("null") && !smsBtnTxt.equals("")) {
            ((Button) binding.resendSmsButton).setText(smsBtnTxt);
        }
        // phone call back / call me
        if (authMethod == 3 && !callBackTxt.equals("null") && !callBackTxt.equals("")) {
            // The recall caption depends on the method: callBackButton for 3, callMeButton for 4.
            // Other methods keep the layout text.
            binding.recallPhoneTitle.setText(callBackTxt);
        }
        if (authMethod == 4 && !callMeTxt.equals("null") && !callMeTxt.equals("")) {
            binding.recallPhoneTitle.setText(callMeTxt);
        }
        // Telegram
        if (!tgBtnTxt.equals("null") && !tgBtnTxt.equals("")) {
            ((TextView) binding.telegramButtonTitle).setText(tgBtnTxt);
        }
        // MAX
        if (!maxBtnTxt.equals("null") && !maxBtnTxt.equals("")) {
            binding.maxButtonTitle.setText(maxBtnTxt);
        }

        // background
        binding.maxButton.setBackground(new GradientBackground(requireContext()));

        // — Activity result launcher —

        // — Request queue and sign-up request —
        Context applicationContext = requireActivity().getApplicationContext();
        // The queue must be set before anything is added to it. onResume reuses the same queue,
        // and onStop cancels it by tag.
        requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();

        // Texts for the current authMethod are filled in before the sign-up request is enqueued.
        updateMessages();
        requestQueue.add(buildSignUpRequest());

        // — Showing/hiding buttons based on status flags —
        if (!PrefsHelper.getPreferences(requireContext()).getBoolean("telegramStatus", false)) {
            ((LinearLayoutCompat) binding.telegramButton).setVisibility(View.GONE);
        }
        if (!PrefsHelper.getPreferences(requireContext()).getBoolean("maxStatus", false)) {
            binding.maxButton.setVisibility(View.GONE);
        }
        // The recall button stays visible if either the call-back or the call-me channel is
        // enabled. A missing preference counts as disabled.
        if (!PrefsHelper.getPreferences(requireContext()).getBoolean("phoneCallBackStatus", false) &&
                !PrefsHelper.getPreferences(requireContext()).getBoolean("phoneCallMeStatus", false)) {
            binding.recallPhoneButton.setVisibility(View.GONE);
        }

        // — Focus on PIN entry and attach its watcher —
        ((PinEntryEditText) binding.pinEntry).requestFocus();

        ((PinEntryEditText) binding.pinEntry).addTextChangedListener(
                new PinEntryTextWatcher(this, binding.pinEntry)
        );

        ((Button) binding.resendPhoneButton).setOnClickListener(new ConfirmationClickListener(this, 1));
        ((Button) binding.resendSmsButton).setOnClickListener(new ConfirmationClickListener(this, 2));
        binding.recallPhoneButton.setOnClickListener(new ConfirmationClickListener(this, 3));
        ((LinearLayoutCompat) binding.telegramButton).setOnClickListener(new ConfirmationClickListener(this, 4));
        binding.maxButton.setOnClickListener(new ConfirmationClickListener(this, 5));
        binding.phoneText.setOnClickListener(new ConfirmationClickListener(this, 6));
        ((Button) binding.callPhoneButton).setOnClickListener(new ConfirmationClickListener(this, 7));
    }

    public final void callPhone() {
        // Method 4 dials the call-me number. Every other method uses the call-back number.
        String key = authMethod == 4 ? "callMePhone" : "callBackPhone";
        String phNum = AppUtilsKt.getStringPrefOrEmpty(requireContext(), key);

        try {
            // A missing number may be stored as the text "null". Either form shows the failure
            // toast instead of dialling.
            if (phNum.equals("null") || phNum.equals("")) {
                Toast.makeText(requireContext(), R.string.call_phone_fail_message, Toast.LENGTH_LONG).show();
            } else {
                String dialString;
                // Numbers longer than 10 characters are taken to include the country code. Shorter
                // ones get +7. For example, "9001234567" and "79001234567" both become
                // "tel:+79001234567".
                if (phNum.length() > 10) {
                    dialString = "tel:+" + phNum;
                } else {
                    dialString = "tel:+7" + phNum;
                }
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                // and needs no call permission.
                Intent dialIntent = new Intent("android.intent.action.DIAL");
                Uri uri = Uri.parse(dialString);
                dialIntent.setData(uri);
                startActivity(dialIntent);
            }
        } catch (Exception e) {
            // Any exception, such as no app able to handle the dial intent, ends in the same toast
            // as a missing number.
            Log.i("AppError", String.valueOf(e));
            Toast.makeText(requireContext(), R.string.call_phone_fail_message, Toast.LENGTH_LONG).show();
        }
    }

    public final void connectSocket(boolean isInitial) {
        // Any pending timeout is cleared first, so at most one is ever queued whichever branch
        // follows.
        handler.removeCallbacks(timeoutRunnable);

        try {
            // The previous socket loses its listeners and is disconnected before a new one
            // replaces it. Events from an old connection therefore never reach this fragment.
            if (socket != null) {
                socket.off();
                socket.disconnect();
            }

            if (socketUrl != null && !socketUrl.equals("")) {
                // Only the initial connection hides the loader and arms the 15-second timeout.
                // Later reconnects do neither.
                if (isInitial) {
                    AuthActivity a = getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null;
                    if (a != null) {
                        a.hideLoading();
                    }
                    handler.postDelayed(timeoutRunnable, 15000L);
                }

                Socket s = IO.socket(QueueProvider.rewriteUrl(socketUrl));
                socket = s;

                s.on("connect", new SocketEventListener(0, this));
                // The call-me result arrives on an event named after the token. With an empty
                // token the fragment listens on "callme_".
                s.on("callme_" + callMeToken, new SocketEventListener(1, this));
                s.on("disconnect", new SocketEventListener(2, this));
                s.on("connect_error", new SocketEventListener(3, this));
            } else {
                // Logs only whether a token exists, never the token itself.
                Log.e("AppError",
                        "Socket link is empty, callMeToken=" + (callMeToken.length() > 0));
                // Without a URL no socket is created and the loader stays shown.
                AuthActivity a = getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null;
                if (a != null) {
                    a.showLoading();
                }
            }
        } catch (Exception e) {
            // A socket that failed to start must not also trigger the timeout later.
            handler.removeCallbacks(timeoutRunnable);
            if (getActivity() != null) {
                Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            }

            Log.i("AppError", "Ошибка запуска сокета - " + e);
            AuthActivity errAuth = getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null;
            if (errAuth != null) {
                errAuth.showLoading();
            }
        }

        // Runs only when a socket exists and the URL is non-empty.
        if (socket != null && socketUrl != null && !socketUrl.equals("")) {
            socket.connect();
        }
    }

    public final void updateMessages() {
        String phoneFormatted;
        // Example: "9001234567" becomes "(900) 123-45-67". Characters past the tenth are ignored,
        // and shorter numbers show the masked placeholder.
        if (phoneNumber.length() >= 10) {
            String code3 = phoneNumber.substring(0, 3);
            String code3b = phoneNumber.substring(3, 6);
            String num2 = phoneNumber.substring(6, 8);
            String num2b = phoneNumber.substring(8, 10);
            phoneFormatted = "(" + code3 + ") " + code3b + "-" + num2 + "-" + num2b;
        } else {
            phoneFormatted = "(***)-***-**-**";
        }

        // In every branch, "%phone%" in the title, upper and lower texts is replaced with "+7 "
        // plus the formatted number. A text that is empty or "null" hides its view.
        String title = "", upper = "", lower = "", fmt = "";
        switch (authMethod) {
            case 1:
                title = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callTitle");
                upper = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callUpperText");
                lower = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callLowerText");

                if (!title.equals("null") && !title.equals("")) {
                    binding.titleText.setText(title.replace("%phone%", "+7 " + phoneFormatted));
                    ((TextView) binding.titleText).setVisibility(View.VISIBLE);
                    ((View) binding.titleMargin).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.titleText).setVisibility(View.GONE);
                }

                if (!upper.equals("null") && !upper.equals("")) {
                    binding.upperText.setText(upper.replace("%phone%", "+7 " + phoneFormatted));
                    binding.upperText.setVisibility(View.VISIBLE);
                } else {
                    binding.upperText.setVisibility(View.GONE);
                }

                if (!lower.equals("null") && !lower.equals("")) {
                    binding.lowerText.setText(lower.replace("%phone%", "+7 " + phoneFormatted));
                    binding.lowerText.setVisibility(View.VISIBLE);
                } else {
                    binding.lowerText.setVisibility(View.GONE);
                }

                // Method 1 has no number to dial, so the phone line and the call button are hidden
                // and the code field is shown.
                binding.phoneText.setVisibility(View.GONE);
                ((Button) binding.callPhoneButton).setVisibility(View.GONE);
                ((PinEntryEditText) binding.pinEntry).setVisibility(View.VISIBLE);
                break;


            case 3:
                title = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callBackTitle");
                upper = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callBackUpperText");
                lower = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callBackLowerText");
                fmt = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callBackPhoneFormat");

                if (!title.equals("null") && !title.equals("")) {
                    binding.titleText.setText(title.replace("%phone%", "+7 " + phoneFormatted));
                    ((TextView) binding.titleText).setVisibility(View.VISIBLE);
                    ((View) binding.titleMargin).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.titleText).setVisibility(View.GONE);
                    ((View) binding.titleMargin).setVisibility(View.GONE);
                }

                if (!upper.equals("null") && !upper.equals("")) {
                    binding.upperText.setText(upper.replace("%phone%", "+7 " + phoneFormatted));
                    binding.upperText.setVisibility(View.VISIBLE);
                } else {
                    binding.upperText.setVisibility(View.GONE);
                }

                if (!lower.equals("null") && !lower.equals("")) {
                    binding.lowerText.setText(lower.replace("%phone%", "+7 " + phoneFormatted));
                    binding.lowerText.setVisibility(View.VISIBLE);
                } else {
                    binding.lowerText.setVisibility(View.GONE);
                }

                // The number to call is shown only when a format string is configured.
                if (!fmt.equals("null") && !fmt.equals("")) {
                    binding.phoneText.setText(fmt);
                    binding.phoneText.setVisibility(View.VISIBLE);
                    ((Button) binding.callPhoneButton).setVisibility(View.VISIBLE);
                }

                ((PinEntryEditText) binding.pinEntry).setVisibility(View.VISIBLE);
                break;


            case 4:
                title = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callMeTitle");
                upper = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callMeUpperText");
                lower = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callMeLowerText");
                fmt = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callMePhoneFormat");

                if (!title.equals("null") && !title.equals("")) {
                    binding.titleText.setText(title.replace("%phone%", "+7 " + phoneFormatted));
                    ((TextView) binding.titleText).setVisibility(View.VISIBLE);
                    ((View) binding.titleMargin).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.titleText).setVisibility(View.GONE);
                    ((View) binding.titleMargin).setVisibility(View.GONE);
                }

                if (!upper.equals("null") && !upper.equals("")) {
                    binding.upperText.setText(upper.replace("%phone%", "+7 " + phoneFormatted));
                    binding.upperText.setVisibility(View.VISIBLE);
                } else {
                    binding.upperText.setVisibility(View.GONE);
                }

                if (!lower.equals("null") && !lower.equals("")) {
                    binding.lowerText.setText(lower.replace("%phone%", "+7 " + phoneFormatted));
                    binding.lowerText.setVisibility(View.VISIBLE);
                } else {
                    binding.lowerText.setVisibility(View.GONE);
                }

                // Method 4 is confirmed with callMeToken rather than a typed code, so the code
                // field is hidden after this block.
                if (!fmt.equals("null") && !fmt.equals("")) {
                    binding.phoneText.setText(fmt);
                    binding.phoneText.setVisibility(View.VISIBLE);
                    ((Button) binding.callPhoneButton).setVisibility(View.VISIBLE);
                }

                ((PinEntryEditText) binding.pinEntry).setVisibility(View.GONE);
                break;


            // Any authMethod other than 1, 3 or 4 uses the SMS texts.
            default:
                title = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "smsTitle");
                upper = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "smsUpperText");
                lower = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "smsLowerText");

                if (!title.equals("null") && !title.equals("")) {
                    binding.titleText.setText(title.replace("%phone%", "+7 " + phoneFormatted));
                    ((TextView) binding.titleText).setVisibility(View.VISIBLE);
                    ((View) binding.titleMargin).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.titleText).setVisibility(View.GONE);
                    ((View) binding.titleMargin).setVisibility(View.GONE);
                }

                if (!upper.equals("null") && !upper.equals("")) {
                    binding.upperText.setText(upper.replace("%phone%", "+7 " + phoneFormatted));
                    binding.upperText.setVisibility(View.VISIBLE);
                } else {
                    binding.upperText.setVisibility(View.GONE);
                }

                if (!lower.equals("null") && !lower.equals("")) {
                    binding.lowerText.setText(lower.replace("%phone%", "+7 " + phoneFormatted));
                    binding.lowerText.setVisibility(View.VISIBLE);
                } else {
                    binding.lowerText.setVisibility(View.GONE);
                }

                binding.phoneText.setVisibility(View.GONE);
                ((Button) binding.callPhoneButton).setVisibility(View.GONE);
                ((PinEntryEditText) binding.pinEntry).setVisibility(View.VISIBLE);
                break;
        }
    }

    /** A countdown runs while the deadline of the last code request lies ahead. */
    public final boolean isCountdownNeeded() {
        return timerEndMillis > System.currentTimeMillis();
    }

    public final void startCountdown() {
        // No deadline has been set, so nothing is counted and the views keep their current state.
        if (timerEndMillis == 0L) return;

        // The old timer is cancelled first so that two timers never write to the same text.
        CountDownTimer old = countDownTimer;
        if (old != null) {
            old.cancel();
        }

        TextView countdownText = binding.codeWarning;
        LinearLayoutCompat resendWrapper = binding.resendWrapper;
        // While counting down, the warning text is shown and the resend options are hidden.
        countdownText.setVisibility(View.VISIBLE);
        resendWrapper.setVisibility(View.GONE);

        // Measured from the absolute deadline, so a resume continues the countdown instead of
        // restarting it. A deadline 60000 ms ahead gives a 60-second timer. A deadline already
        // passed gives zero or less.
        long duration = timerEndMillis - System.currentTimeMillis();
        CallCountdownTimer freshTimer = new CallCountdownTimer(duration, countdownText, this, resendWrapper);
        countDownTimer = freshTimer;
        CallCountdownTimer newTimer = freshTimer;
        newTimer.start();
    }

    /**
     * code is sent for every method except 4, which sends token instead; the unused argument is
     * ignored. isCallMe only reaches the response listener.
     */
    public final JsonObjectRequest buildConfirmRequest(String code, String token, boolean isCallMe) {
        try {
            AuthActivity a = getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null;
            if (a != null) {
                a.hideLoading();
            }
            String phpApiUrl = "https://api.lending.example/v2/auth/sign-in?type=3&token=";
            // Unlike sign-up, the confirmation URL also carries the session location.
            String url = phpApiUrl + AppUtilsKt.getTokenId(requireActivity())
                    + "&method=" + authMethod
                    + "&location=" + AppConstants.locationId;

            // LinkedHashMap keeps insertion order, so username comes first in the serialized JSON.
            Map<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("username", phoneNumber);
            if (authMethod == 4) {
                dataMap.put("callMeToken", token);
            } else {
                dataMap.put("code", code);
            }
            // The "confirmation" flag is cleared every time a request is built.
            PrefsHelper.getPreferences(requireActivity()).edit().putBoolean("confirmation", false).apply();
            dataMap.put("deviceToken", AppConstants.pushToken);

            JSONObject jsonData = new JSONObject(dataMap);
            // The server gets a one-element array such as
            // [{"username":"9001234567","code":"1234","deviceToken":"..."}]. It is encoded and
            // wrapped as {"data": "..."}.
            JSONArray jsonArray = new JSONArray().put(jsonData);

            String jsonString = jsonArray.toString();

            // The encoded payload is sent as the "data" field
            String encoded = RsaEncryptionUtil.encryptWithPublicKey(jsonString);

            // Every backslash is removed from the encoded text before it goes into the body.
            String str = encoded.replace("\\", "");

            JSONObject requestBody = new JSONObject().put("data", str);

            JsonObjectRequest request = new JsonObjectRequest(
                    1,
                    url,
                    Objects.requireNonNull(requestBody),
                    new ConfirmationResponseListener(this, isCallMe),
                    new ConfirmationResponseListener(this, isCallMe)
            );
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag lets onStop cancel this request through cancelAll("confirmation").
            request.setTag("confirmation");

            return request;
        } catch (Throwable thrown) {
            // Checked exceptions from the JSON calls are rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Enqueued once from onViewCreated, with AuthCallback2 handling the response. It shares the
     * "confirmation" tag, so onStop cancels it too.
     */
    public final JsonObjectRequest buildSignUpRequest() {
        try {
            AuthActivity a = getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null;
            if (a != null) {
                a.hideLoading();
            }
            String phpApiUrl = "https://api.lending.example/v2/auth/sign-up?type=3&token=";
            String url = phpApiUrl + AppUtilsKt.getTokenId(requireActivity())
                    + "&method=" + authMethod;

            Map<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("username", phoneNumber);
            PrefsHelper.getPreferences(requireActivity()).edit().putBoolean("confirmation", false).apply();
            dataMap.put("deviceToken", AppConstants.pushToken);
            JSONObject jsonData = new JSONObject(dataMap);
            JSONArray jsonArray = new JSONArray().put(jsonData);

            String jsonString = jsonArray.toString();

            // The encoded payload is sent as the "data" field
            String encoded = RsaEncryptionUtil.encryptWithPublicKey(jsonString);

            String str = encoded.replace("\\", "");

            JSONObject requestBody = new JSONObject().put("data", str);

            JsonObjectRequest request = new JsonObjectRequest(
                    1,
                    url,
                    Objects.requireNonNull(requestBody),
                    new AuthCallback2(this),
                    new AuthCallback2(this)
            );
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setTag("confirmation");

            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void unregisterSmsReceiver() {
        // The flag prevents a second unregister, which Context.unregisterReceiver rejects with an
        // exception.
        if (!receiverRegistered) {
            return;
        }
        try {
            requireContext().unregisterReceiver(smsReceiver);
        } catch (Exception exception) {
            Log.i("AppError", exception.toString());
        } finally {
            // Cleared even when unregistering failed, so a later call does not try again.
            receiverRegistered = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Cancelled here, then rebuilt from timerEndMillis in onResume.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        unregisterSmsReceiver();

        // Drops every pending callback, including the socket timeout, before binding becomes null.
        handler.removeCallbacksAndMessages(null);

        // Any code that uses binding after this point will fail.
        binding = null;

        Socket s = socket;
        if (s != null) {
            s.off();
            s.disconnect();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 1) Countdown
        if (isAdded()) {
            // Restarts the countdown cancelled in onPause, using the remaining time to the stored
            // deadline.
            startCountdown();
        }

        // 2) Log state
        Log.i("AppApi",
                "Confirmation onResume: authSuccess=" + authSuccess
                        + ", verifyCallMe=" + verifyCallMe
                        + ", callMeToken=" + (callMeToken.length() > 0)
                        + ", socketUrlEmpty=" + (socketUrl == null || socketUrl.length() == 0)
        );

        // 3) Confirm with the call-me token if a result is pending
        if (authSuccess) {
            // Both flags are cleared before the request is queued, so a later resume does not send
            // it again. At most one confirmation goes out per resume.
            authSuccess = false;
            verifyCallMe = false;

            RequestQueue q = this.requestQueue;
            // Both paths send the call-me token with an empty code. They differ only in the
            // isCallMe flag passed to the response listener.
            q.add(buildConfirmRequest("", callMeToken, false));
            return;
        }
        if (verifyCallMe) {
            verifyCallMe = false;
            RequestQueue q = this.requestQueue;
            q.add(buildConfirmRequest("", callMeToken, true));
            return;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // 1) Stop the countdown timer
        CountDownTimer timer = countDownTimer;
        // Cancelled here, then rebuilt in onResume from timerEndMillis.
        if (timer != null) {
            timer.cancel();
        }
        // 2) Re-check the call-me confirmation on the next resume
        verifyCallMe = (authMethod == 4 && callMeToken.length() > 0);

        // 3) Close the socket
        Socket s = socket;
        // The socket is closed on stop. The verifyCallMe flag set just above, only for method 4
        // with a token, makes onResume confirm with a request instead.
        if (s != null) {
            s.off();
            s.disconnect();
        }
        // 4) Unregister SMS receiver
        unregisterSmsReceiver();

        // 5) Cancel any pending socket timeout
        handler.removeCallbacks(timeoutRunnable);

        // The loader stays shown while the fragment is stopped.
        AuthActivity a = (getActivity() instanceof AuthActivity ? (AuthActivity) getActivity() : null);
        if (a != null) {
            a.showLoading();
        }
        // 6) Cancel pending confirmation requests
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // Cancels both sign-up and confirmation requests, since both carry this tag.
            queue.cancelAll("confirmation");
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat any throwable as unchecked. The method
        // never returns; callers write "throw sneakyThrow(...)" only so the compiler sees the
        // branch end.
        throw (T) thrown;
    }
}
