/*
 * Builds the phone-number sign-in screen: it looks up every view in the inflated layout, wires a
 * PhoneInputWatcher and button listeners to them, and turns two phrases inside the registration
 * notes into clickable links. When the view is created it also sends a GET status request through
 * the shared Volley queue. It cancels that request in onStop and sends it again in onStart if the
 * stored request was cancelled. Enabled or disabled states of the four action buttons come from
 * the static phoneValid flag and the length of the typed number, and are applied by the
 * set…Enabled helpers. The typed number leaves this screen as digits only, through a static field
 * on the code-entry fragment.
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.util.Log;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;

import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneAuthFragment extends BaseFragment {

    /**
     * Static, so it lasts for the whole process across fragment instances: the phone-number hint
     * is requested only for the first view ever created, not on every return to this screen.
     */
    public static boolean firstRun = true;
    /**
     * Static and read in onViewCreated and updateConfirmState. A recreated view therefore restores
     * the enabled buttons without waiting for new input.
     */
    public static boolean phoneValid = false;

    /**
     * Holds the looked-up views only between onCreateView and onDestroyView. Every method that
     * touches binding must run inside that window, or it dereferences null.
     */
    public AuthViewHolder binding;
    public String textRegistrationNotes, textRegistrationPolicy, textRegistrationRules;
    /**
     * Character offsets of the policy and rules phrases inside the notes text, with the end offset
     * exclusive. They are filled in onViewCreated and used as span bounds.
     */
    public int policyStart, policyEnd;
    public int rulesStart, rulesEnd;
    public RequestQueue queue;
    /**
     * Keeps the last status request so onStart can tell whether onStop cancelled it. A null value
     * means no request has been sent yet.
     */
    private JsonObjectRequest statusRequest;

    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment reaches the created state. The launcher is later used by the
     * phone hint flow.
     */
    public final ActivityResultLauncher<IntentSenderRequest> resultLauncher;

    public PhoneAuthFragment() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new AuthCallback3(this)
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Calling getClass on a null reference throws a NullPointerException. Here it serves as a
        // non-null check on the inflater, and the same idiom recurs below.
        inflater.getClass();

        View root = inflater.inflate(
                R.layout.fragment_auth,
                container,
                false
        );

        // Before each lookup, id is set to the view about to be searched. If the auth_phone_input
        // lookup returns null, the nesting ends with id still equal to auth_phone_input, so the
        // exception below names exactly that first missing view.
        int id = R.id.auth_confirm_button;

        Button authConfirmButton = (Button) ViewBindings.findChildViewById(root, R.id.auth_confirm_button);

        if (authConfirmButton != null) {
            id = R.id.auth_confirm_check;

            View authConfirmCheck = ViewBindings.findChildViewById(root, R.id.auth_confirm_check);

            if (authConfirmCheck != null) {
                id = R.id.auth_confirm_check_active;

                AppCompatImageView authConfirmCheckActive = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.auth_confirm_check_active);

                if (authConfirmCheckActive != null) {
                    id = R.id.auth_confirm_wrapper;

                    ConstraintLayout authConfirmWrapper = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.auth_confirm_wrapper);

                    if (authConfirmWrapper != null) {
                        id = R.id.auth_max_button;

                        LinearLayoutCompat authMaxButton = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_max_button);

                        if (authMaxButton != null) {
                            id = R.id.auth_max_button_title;

                            TextView authMaxButtonTitle = (TextView) ViewBindings.findChildViewById(root, R.id.auth_max_button_title);

                            if (authMaxButtonTitle != null) {
                                id = R.id.auth_padding;

                                View authPadding = ViewBindings.findChildViewById(root, R.id.auth_padding);

                                if (authPadding != null) {
                                    id = R.id.auth_phone_button;

                                    LinearLayoutCompat authPhoneButton = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_phone_button);

                                    if (authPhoneButton != null) {
                                        id = R.id.auth_phone_button_icon;

                                        AppCompatImageView authPhoneButtonIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.auth_phone_button_icon);

                                        if (authPhoneButtonIcon != null) {
                                            id = R.id.auth_phone_button_title;

                                            TextView authPhoneButtonTitle = (TextView) ViewBindings.findChildViewById(root, R.id.auth_phone_button_title);

                                            if (authPhoneButtonTitle != null) {
                                                id = R.id.auth_phone_input;

                                                EditText authPhoneInput = (EditText) ViewBindings.findChildViewById(root, R.id.auth_phone_input);

                                                if (authPhoneInput != null) {
                                                    id = R.id.auth_phone_prefix;

                                                    TextView authPhonePrefix = (TextView) ViewBindings.findChildViewById(root, R.id.auth_phone_prefix);

                                                    if (authPhonePrefix != null) {
                                                        id = R.id.auth_phone_wrapper;

                                                        LinearLayoutCompat authPhoneWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_phone_wrapper);

                                                        if (authPhoneWrapper != null) {
                                                            id = R.id.auth_skip_button;

                                                            Button authSkipButton = (Button) ViewBindings.findChildViewById(root, R.id.auth_skip_button);

                                                            if (authSkipButton != null) {
                                                                id = R.id.auth_telegram_button;

                                                                LinearLayoutCompat authTelegramButton = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_telegram_button);

                                                                if (authTelegramButton != null) {
                                                                    id = R.id.auth_telegram_button_title;

                                                                    TextView authTelegramButtonTitle = (TextView) ViewBindings.findChildViewById(root, R.id.auth_telegram_button_title);

                                                                    if (authTelegramButtonTitle != null) {
                                                                        id = R.id.auth_telegram_divider;

                                                                        LinearLayoutCompat authTelegramDivider = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.auth_telegram_divider);

                                                                        if (authTelegramDivider != null) {
                                                                            id = R.id.confirm_text;

                                                                            TextView confirmText = (TextView) ViewBindings.findChildViewById(root, R.id.confirm_text);

                                                                            if (confirmText != null) {
                                                                                LinearLayoutCompat rootView;
                                                                                // Reached only when all eighteen child views were
                                                                                // found. The root is cast to LinearLayoutCompat, so
                                                                                // the layout's root must be that type or a
                                                                                // ClassCastException is thrown.
                                                                                binding = new AuthViewHolder(
                                                                                        rootView = (LinearLayoutCompat) root,
                                                                                        authConfirmButton,
                                                                                        authConfirmCheck,
                                                                                        authConfirmCheckActive,
                                                                                        authConfirmWrapper,
                                                                                        authMaxButton,
                                                                                        authMaxButtonTitle,
                                                                                        authPadding,
                                                                                        authPhoneButton,
                                                                                        authPhoneButtonIcon,
                                                                                        authPhoneButtonTitle,
                                                                                        authPhoneInput,
                                                                                        authPhonePrefix,
                                                                                        authPhoneWrapper,
                                                                                        authSkipButton,
                                                                                        authTelegramButton,
                                                                                        authTelegramButtonTitle,
                                                                                        authTelegramDivider,
                                                                                        confirmText
                                                                                );

                                                                                rootView.getClass();

                                                                                return rootView;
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

        // Only reached when some lookup returned null. The resource name of the recorded id makes
        // the failure message identify the missing view.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Drops the view references so a fragment kept on the back stack does not hold a destroyed
        // view hierarchy. The next onCreateView builds a fresh binding.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A status request dropped in onStop is sent again when the same view comes back.
        if (statusRequest != null && statusRequest.isCanceled() && queue != null && binding != null) {
            // On the first onStart after onViewCreated, the stored request is still live and not
            // cancelled, so no second request goes out. Only a request cancelled by onStop is sent
            // again, and only while a view and queue exist.
            sendTelegramStatusRequest();
        }
    }

    private void sendTelegramStatusRequest() {
        // Builds the query string from a fixed type value and the stored token id. requireActivity
        // throws if the fragment is not attached, so this must only run while attached.
        String urlTelegramStatus = "https://api.app.example/v2/auth/telegram-status" +
                "?type=3" +
                "&token=" + AppUtilsKt.getTokenId(requireActivity());

        // Запрашиваем статус Telegram
        JSONObject json = new JSONObject();

        // In Volley, method 0 is GET. The empty JSON object is passed as the body argument.
        // Success and error are handled by two separate AuthCallback3 instances bound to this
        // fragment.
        JsonObjectRequest request = new JsonObjectRequest(
                0,
                urlTelegramStatus,
                json,
                new AuthCallback3(this),
                new AuthCallback3(this)
        );

        // Sets a 20000 ms socket timeout with zero retries, so a slow or failed call is reported
        // once to the error callback and never repeated automatically.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // This tag is the same string onStop passes to cancelAll. Storing the request lets onStart
        // detect the cancellation and resend.
        request.setTag("TelegramStatus");
        statusRequest = request;
        queue.add(request);
    }

    @Override
    public final void onStop() {
        super.onStop();

        RequestQueue queue = this.queue;
        // Cancels every queued request carrying this tag, not only the one stored in
        // statusRequest. Cancelled Volley requests deliver no response to their listeners.
        if (queue != null)
            queue.cancelAll("TelegramStatus");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        // Инициализируем строки
        String tempRegistrationNotes = getString(R.string.attention_auth_notes_general);
        tempRegistrationNotes.getClass();
        textRegistrationNotes = tempRegistrationNotes;

        String tempRegistrationPolicy = getString(R.string.attention_registration_policy);
        tempRegistrationPolicy.getClass();
        textRegistrationPolicy = tempRegistrationPolicy;

        String tempRegistrationRules = getString(R.string.attention_registration_rules);
        tempRegistrationRules.getClass();
        textRegistrationRules = tempRegistrationRules;

        // The queue is obtained with the application context, so the queue itself is not tied to
        // the activity that shows this screen.
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();

        //Инициализируем диспетчер соединении
        queue = QueueProvider.getInstance(applicationContext).getRequestQueue();

        FragmentActivity host_a = getActivity();
        // The host is cast only when it is an AuthActivity. With any other host, the loading
        // indicator and toolbar steps are skipped instead of failing.
        AuthActivity host = (host_a instanceof AuthActivity)
                ? (AuthActivity) host_a
                : null;
        if (host != null) {
            host.showLoading();
        }

        host_a = getActivity();
        host = (host_a instanceof AuthActivity)
                ? (AuthActivity) host_a
                : null;
        // Every toolbar step below checks for null separately, so a host without this toolbar
        // simply gets no title, flags or filter listener.
        ToolbarController toolbar = (host != null)
                ? host.getFarmBar()
                : null;
        if (toolbar != null) {
            toolbar.resetState();
        }

        if (toolbar != null) {
            toolbar.title.setText("Вход или регистрация");
        }

        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }

        if (isAdded()) {
            if (toolbar != null) {
                // The filter bar gets a listener built with code 6. Each button in this fragment
                // gets its own AuthButtonClickListener instance, told apart by the integer passed
                // with this fragment.
                toolbar.filterBar.setOnClickListener(
                        new AuthButtonClickListener(
                                this,
                                6
                        )
                );
            }
        }

        if (toolbar != null) {
            // Runs after the three visibility flags are set, so the views reflect the values just
            // assigned here.
            toolbar.applyViewVisibility(
                    getActivity(),
                    this
            );
        }

        // Получаем подписи кнопок
        String callButton = AppUtilsKt
                .getStringPrefOrEmpty(
                        requireContext(),
                        "callButton"
                );
        String callBackButton = AppUtilsKt
                .getStringPrefOrEmpty(
                        requireContext(),
                        "callBackButton"
                );
        String callMeButton = AppUtilsKt
                .getStringPrefOrEmpty(
                        requireContext(),
                        "callMeButton"
                );
        String telegramButton = AppUtilsKt
                .getStringPrefOrEmpty(
                        requireContext(),
                        "telegramButton"
                );
        String maxButton = AppUtilsKt
                .getStringPrefOrEmpty(
                        requireContext(),
                        "maxButton"
                );
        // Both statuses default to false when the preference is absent, which leaves the plain
        // callMeButton label as the only fallback below.
        boolean callBackStatus = PrefsHelper
                .getPreferences(requireContext())
                .getBoolean("phoneCallBackStatus", false);
        boolean callMeStatus = PrefsHelper
                .getPreferences(requireContext())
                .getBoolean("phoneCallMeStatus", false);

        // getStringPrefOrEmpty can return the literal string "null" as well as an empty one. Both
        // are treated as "no label", so the layout's default text stays.
        if (
                !callButton.equals("null") &&
                        !callButton.equals("")
        ) {
            binding.confirmButton.setText(callButton);
        }

        // Picks the label in this order: callMe when its status is on, then callBack when its
        // status is on, then callMe regardless of status. For example, with callMeStatus false,
        // callBackStatus true and both labels set, the callBack label is shown.
        if (
                callMeStatus &&
                        !callMeButton.equals("null") &&
                        !callMeButton.equals("")
        ) {
            binding.phoneButtonTitle.setText(callMeButton);
        } else if (
                callBackStatus &&
                        !callBackButton.equals("null") &&
                        !callBackButton.equals("")
        ) {
            binding.phoneButtonTitle.setText(callBackButton);
        } else if (
                !callMeButton.equals("null") &&
                        !callMeButton.equals("")
        ) {
            binding.phoneButtonTitle.setText(callMeButton);
        }

        if (
                !telegramButton.equals("null") &&
                        !telegramButton.equals("")
        ) {
            binding.telegramButtonTitle.setText(telegramButton);
        }

        if (
                !maxButton.equals("null") &&
                        !maxButton.equals("")
        ) {
            binding.maxButtonTitle.setText(maxButton);
        }

        // The max button's background is replaced by a GradientBackground built for the current
        // context.
        binding.maxButton.setBackground(
                new GradientBackground(requireContext())
        );

        // On API 35 and above, the padding view is shown with a height read from the
        // "bottomExtraPadding" preference. If that preference is absent, the height is 0, so the
        // view is visible but takes no space.
        if (Build.VERSION.SDK_INT >= 35) {
            binding.bottomPadding.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = binding.bottomPadding.getLayoutParams();

            params.height = PrefsHelper
                    .getPreferences(requireContext())
                    .getInt("bottomExtraPadding", 0);

            binding.bottomPadding.setLayoutParams(params);
        }

        // Restores the enabled look when a view is recreated with a number already filled in and
        // phoneValid still true. The length counts every character in the field, including mask
        // characters, not only digits.
        if (
                binding.phoneInput.getText().length() >= 15 &&
                        phoneValid
        ) {
            setConfirmButtonEnabled(true);
            setPhoneButtonEnabled(true);
            setConfirmWrapperEnabled(true);
            setTelegramButtonEnabled(true);
        }

        PhoneAuthFragment self = this;

        String mask = getResources().getString(R.string.mask_auth);
        mask.getClass();

        // The watcher receives the mask and every button and icon it may restyle. It is attached
        // both as a text watcher and as a focus listener, so it sees edits and focus changes of
        // the phone field.
        PhoneInputWatcher phoneInputWatcher = new PhoneInputWatcher(
                mask,
                binding.phoneInput,
                requireContext(),
                binding.confirmButton,
                binding.telegramButton,
                binding.phoneButton,
                binding.phoneButtonTitle,
                binding.phoneButtonIcon,
                binding.maxButton
        );

        binding.phoneInput.addTextChangedListener(phoneInputWatcher);
        binding.phoneInput.setOnFocusChangeListener(phoneInputWatcher);

        binding.confirmButton.setOnClickListener(
                new AuthButtonClickListener(
                        this,
                        0
                )
        );

        // Fails fast with Kotlin's uninitialized-property exception if the queue was not set
        // above, before the status request that needs it is sent.
        RequestQueue queue = this.queue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        host_a = getActivity();
        host = (host_a instanceof AuthActivity)
                ? (AuthActivity) host_a
                : null;
        if (host != null) {
            host.hideLoading();
        }

        // Sent after the loading indicator is hidden. Its response arrives asynchronously through
        // AuthCallback3.
        sendTelegramStatusRequest();

        binding.telegramButton.setOnClickListener(
                new AuthButtonClickListener(
                        this,
                        1
                )
        );

        binding.maxButton.setOnClickListener(
                new AuthButtonClickListener(
                        this,
                        2
                )
        );

        binding.phoneButton.setOnClickListener(
                new AuthButtonClickListener(
                        this,
                        3
                )
        );

        // Работаем с ссылками
        String noteText = textRegistrationNotes;

        if (noteText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRegistrationNotes");
            throw null;
        }

        // Spans are set on this copy of the notes text, which then replaces the confirm text's
        // content.
        SpannableString ss = new SpannableString(noteText);
        SpanClickListener clickablePolicy = new SpanClickListener(
                self,
                0
        );
        SpanClickListener clickableRules = new SpanClickListener(
                self,
                1
        );

        // Ищем ссылки
        String text1 = textRegistrationNotes;

        if (text1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRegistrationNotes");
            throw null;
        }

        String text2 = textRegistrationPolicy;

        if (text2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRegistrationPolicy");
            throw null;
        }

        // The search ignores case and starts at offset 0, so only the first occurrence of the
        // policy phrase gets the link. If the phrase is absent, indexOf gives -1 and setSpan
        // rejects that range with an IndexOutOfBoundsException.
        policyStart = StringsKt.indexOf(
                text1,
                text2,
                0,
                true
        );

        String text3 = textRegistrationPolicy;

        if (text3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRegistrationPolicy");
            throw null;
        }

        // The end offset is exclusive. For example, a 10-character phrase starting at offset 25
        // gives an end of 35, covering offsets 25 through 34.
        policyEnd = text3.length() + policyStart;

        String notesText = textRegistrationNotes;

        if (notesText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRegistrationNotes");
            throw null;
        }

        String rulesText = textRegistrationRules;

        if (rulesText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRegistrationRules");
            throw null;
        }

        rulesStart = StringsKt.indexOf(
                notesText,
                rulesText,
                0,
                true
        );

        String textRules = textRegistrationRules;

        if (textRules == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRegistrationRules");
            throw null;
        }

        rulesEnd = textRules.length() + rulesStart;

        // Задаём кликабельность ссылкам
        ss.setSpan(
                clickablePolicy,
                policyStart,
                policyEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The two spans use separate SpanClickListener instances created with 0 and 1 for this
        // fragment. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        ss.setSpan(
                clickableRules,
                rulesStart,
                rulesEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Заполняем параметры отображения
        binding.confirmText.setText(ss);
        // LinkMovementMethod is what routes taps to the clickable spans. Without it the spans are
        // drawn but ignore clicks. The transparent highlight hides the selection colour that would
        // otherwise flash on tap.
        binding.confirmText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.confirmText.setHighlightColor(requireContext().getColor(R.color.colorTransparent));

        // Applies the check mark and button states from phoneValid before the confirm wrapper gets
        // its listener.
        updateConfirmState();

        binding.confirmWrapper.setOnClickListener(
                new AuthButtonClickListener(
                        this,
                        4
                )
        );

        // Выполняется только при первом показе экрана
        if (firstRun) {
            // Cleared before the services check, so the hint is never attempted on later views
            // even when services were unavailable this time.
            firstRun = false;
            Context applicationContext1 = requireContext().getApplicationContext();
            applicationContext1.getClass();

            if (AppUtilsKt.isServicesAvailable(applicationContext1)) {
                // Asks Google's phone number hint for the SIM's number; the picked number comes
                // back through resultLauncher to AuthCallback3.
                FragmentActivity self2 = requireActivity();
                // On failure, the hint error is only logged, and the user types the number by
                // hand.
                Identity.getSignInClient(self2)
                        .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                        .addOnSuccessListener(pendingIntent -> resultLauncher.launch(
                                new IntentSenderRequest.Builder(pendingIntent).build()))
                        .addOnFailureListener(e -> Log.i("AppError", "Phone hint failed " + e));
            }
        }

        // areEqual is null-safe. The skip button is shown for any flag value other than the exact
        // string "false", including null.
        if (!Intrinsics.areEqual(
                AppUtilsKt.getSkipAuthFlag(requireContext()),
                "false"
        )) {
            binding.skipButton.setVisibility(View.VISIBLE);

            binding.skipButton.setOnClickListener(
                    new AuthButtonClickListener(
                            this,
                            5
                    )
            );
        }
    }

    /**
     * Tints the confirm button with the theme colour or the disabled colour, and toggles clicking
     * and focus together so a disabled button also cannot be reached by keyboard.
     */
    public final void setConfirmButtonEnabled(boolean enable) {
        // Изменяем внешний вид, в зависимости от переданного значения
        binding.confirmButton.setBackgroundTintList(enable ?
                ColorStateList.valueOf(requireContext().getColor(R.color.colorMainTheme))
                : ColorStateList.valueOf(requireContext().getColor(R.color.colorMainDisable)));

        // Устанавливаем функциональные возможности
        binding.confirmButton.setClickable(enable);
        binding.confirmButton.setFocusable(enable);
    }

    /**
     * Acts on the max button. Disabled means half opacity with no clicks or focus, and enabled
     * restores full opacity.
     */
    public final void setConfirmWrapperEnabled(boolean enable) {
        // Изменяем внешний вид, в зависимости от переданного значения
        binding.maxButton.setAlpha(
                enable ? 1.0f : 0.5f
        );

        // Устанавливаем функциональные возможности
        binding.maxButton.setClickable(enable);
        binding.maxButton.setFocusable(enable);
    }

    /**
     * Acts on the phone button. Enabled uses a pale background with theme-coloured title and icon.
     * Disabled uses a paler background with the disabled colour on both.
     */
    public final void setTelegramButtonEnabled(boolean enable) {
        binding.phoneButton.setBackgroundTintList(enable ?
                ColorStateList.valueOf(requireContext().getColor(R.color.colorMainPale))
                : ColorStateList.valueOf(requireContext().getColor(R.color.colorMainPaler)));

        if (enable) {
            ColorStateList textColor = ColorStateList.valueOf(
                    requireContext().getColor(R.color.colorMainTheme)
            );

            textColor.getClass();
            binding.phoneButtonTitle.setTextColor(textColor);
            binding.phoneButtonIcon.setImageTintList(textColor);
        } else {
            ColorStateList textColor = ColorStateList.valueOf(
                    requireContext().getColor(R.color.colorMainDisable)
            );

            textColor.getClass();
            binding.phoneButtonTitle.setTextColor(textColor);
            binding.phoneButtonIcon.setImageTintList(textColor);
        }

        // Устанавливаем функциональные возможности
        binding.phoneButton.setClickable(enable);
        binding.phoneButton.setFocusable(enable);
    }

    /**
     * Acts on the Telegram button, switching between the full blue and the pale blue tint along
     * with clickability and focus.
     */
    public final void setPhoneButtonEnabled(boolean enable) {
        // Изменяем внешний вид, в зависимости от переданного значения
        binding.telegramButton.setBackgroundTintList(enable ?
                ColorStateList.valueOf(requireContext().getColor(R.color.colorBlue))
                : ColorStateList.valueOf(requireContext().getColor(R.color.colorBluePale)));

        // Устанавливаем функциональные возможности
        binding.telegramButton.setClickable(enable);
        binding.telegramButton.setFocusable(enable);
    }

    /**
     * When phoneValid is false, it greys the check and disables all four buttons. When phoneValid
     * is true, it always shows the active check, but enables the buttons only if the field holds
     * at least 15 characters. Otherwise it leaves their current state untouched.
     */
    public final void updateConfirmState() {
        // Получаем параметры полей

        View authConfirmCheck = binding.confirmCheck;
        AppCompatImageView confirmCheckActive = binding.confirmCheckActive;
        EditText editText = binding.phoneInput;

        // Изменяем внешний вид, в зависимости от результата
        if (!phoneValid) {
            authConfirmCheck.setBackgroundTintList(
                    ColorStateList.valueOf(requireContext().getColor(R.color.colorGrey))
            );

            confirmCheckActive.setVisibility(View.INVISIBLE);
            setConfirmButtonEnabled(false);
            setPhoneButtonEnabled(false);
            setConfirmWrapperEnabled(false);
            setTelegramButtonEnabled(false);

        } else {
            authConfirmCheck.setBackgroundTintList(
                    ColorStateList.valueOf(requireContext().getColor(R.color.colorMainTheme))
            );

            confirmCheckActive.setVisibility(View.VISIBLE);
            // A valid flag with a shorter text neither enables nor disables the buttons here, so
            // whatever state they already had remains.
            if (editText.getText().length() >= 15) {
                setConfirmButtonEnabled(true);
                setPhoneButtonEnabled(true);
                setConfirmWrapperEnabled(true);
                setTelegramButtonEnabled(true);
            }
        }
    }


    /**
     * Restores the normal border and prefix colours. setInputWarning applies the matching warning
     * look.
     */
    public final void setInputNormal() {
        binding.phoneWrapper.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.input_medium_border));

        binding.phonePrefix.setBackgroundTintList(
                ColorStateList.valueOf(requireContext().getColor(R.color.colorInputBorder))
        );

        binding.phonePrefix.setTextColor(requireContext().getColor(R.color.colorText));
    }

    /**
     * Removes only the five mask characters listed. For example, "+1 (234) 567-89-00" becomes
     * "12345678900", while any other character, such as a dot, stays in the result.
     */
    public final String getPhoneDigits() {
        // Получаем текущий номер телефона без символов маски
        String phone = binding.phoneInput.getText().toString();

        phone = phone.replace("(", "");
        phone = phone.replace(")", "");
        phone = phone.replace(" ", "");
        phone = phone.replace("-", "");
        phone = phone.replace("+", "");

        return phone;
    }

    /**
     * Uses the same order as onViewCreated: the callMe label when its status is on, then the
     * callBack label when its status is on. Unlike onViewCreated, there is no status-free
     * fallback, so if neither case applies the title is left unchanged.
     */
    public final void updateCallButtons() {
        String callBackButton = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callBackButton");
        String callMeButton = AppUtilsKt.getStringPrefOrEmpty(requireContext(), "callMeButton");
        boolean callBackStatus = PrefsHelper.getPreferences(requireContext()).getBoolean(
                "phoneCallBackStatus",
                false
        );
        boolean callMeStatus = PrefsHelper.getPreferences(requireContext()).getBoolean(
                "phoneCallMeStatus",
                false
        );

        if (callMeStatus) {
            if (
                    !callMeButton.equals("null") &&
                            !callMeButton.equals("")
            ) {
                binding.phoneButtonTitle.setText(callMeButton);
                return;
            }
        }

        if (callBackStatus) {
            if (
                    !callBackButton.equals("null") &&
                            !callBackButton.equals("")
            ) {
                binding.phoneButtonTitle.setText(callBackButton);
                return;
            }
        }
    }

    /**
     * The prefix text switches to white so it stays readable on the warning tint.
     */
    public final void setInputWarning() {
        // Изменяем внешний вид
        binding.phoneWrapper.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.input_medium_border_warning));

        binding.phonePrefix.setBackgroundTintList(
                ColorStateList.valueOf(requireContext().getColor(R.color.colorWarning))
        );

        binding.phonePrefix.setTextColor(requireContext().getColor(R.color.colorWhite));
    }

    // Открываем страницу согласно ссылке
    public final void openPolicyFragment(int type) {
        // Only 1 and 2 set a path and title. Any other value leaves PageAppFragment's static
        // fields as they were from the previous call.
        switch (type) {
            case 2: {
                PageAppFragment.pageAppPath = "2";
                PageAppFragment.title = "Правила работы сервиса";
                break;
            }

            case 1: {
                PageAppFragment.pageAppPath = "1";
                PageAppFragment.title = "Политика конфиденциальности";
                break;
            }
        }

        // Set on every call, so PageAppFragment is always told it was opened from this screen.
        PageAppFragment.fromAuth = true;

        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Replaces whatever fills content_wrapper and adds the change to the back stack, so Back
        // returns here and recreates this fragment's view.
        transaction.replace(R.id.content_wrapper, new PageAppFragment(), null);
        transaction.addToBackStack("PageAppFragment");
        transaction.commit();
    }

    // Открываем экран ввода кода
    public final void openCodeConfirmation() {
        // The digits are handed over through a static field. It must be set before the new
        // fragment is created, since that is the only channel used here.
        ConfirmationFragment.phoneNumber = getPhoneDigits();

        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.content_wrapper, new ConfirmationFragment(), null);
        transaction.addToBackStack("Code confirmation");
        transaction.commit();
    }
}
