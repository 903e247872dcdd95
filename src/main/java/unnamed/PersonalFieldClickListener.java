package unnamed;

import android.app.DatePickerDialog;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.account.InputFragment;
import app.cart.DialogClickListener;
import app.cart.dialog.ContactDialogFragment;

/**
 * A tapped row of the personal data screen (PersonalSettingsFragment's profile groups, SectionAdapter
 * mode 4): by the field's type it opens the phone change (or, when the phone may not be changed,
 * the help text), the value editor, the notification settings, the gender choice or the birth date
 * picker, as the other personal data screen does (DelegatingHandler).
 */
public final class PersonalFieldClickListener implements ResultCallback2 {
    public final PersonalSettingsFragment fragment;

    public PersonalFieldClickListener(PersonalSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ProfileField field) {
        PersonalSettingsFragment fragment = this.fragment;
        switch (field.type) {
            case "editPhone": {
                Boolean confirmed = field.smsStatus;
                if (confirmed != null && !confirmed || !AppConstants.phoneChangeAllowed) {
                    ContactDialogFragment.title = "";
                    ContactDialogFragment.message = AppConstants.phoneHelpText;
                    new ContactDialogFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Phone Warning Dialog");
                } else {
                    open(fragment, new ChangePhoneFragment(), "ChangePhoneFragment");
                }
                return;
            }
            case "editValue":
                InputFragment.defaultHint = field.title;
                InputFragment.savedText = String.valueOf(field.value);
                InputFragment.pendingHint = field.key;
                open(fragment, new InputFragment(), "PersonalFragmentValue");
                return;
            case "editNotifications":
                open(fragment, new PersonalNotificationsFragment(), "PersonalFragmentNotifications");
                return;
            case "genderPicker": {
                String value = field.value;
                int checked = "Мужской".equals(value) ? 0 : "Женский".equals(value) ? 1 : -1;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setTitle("Выберите ваш пол");
                builder.setCancelable(false);
                builder.setPositiveButton(fragment.getString(R.string.label_back), new DialogClickListener(9));
                builder.setSingleChoiceItems(fragment.menuTitles, checked, new PersonalGroupClickListener(field, fragment));
                builder.create().show();
                return;
            }
            case "datePicker": {
                Calendar calendar = Calendar.getInstance();
                try {
                    String value = field.value;
                    if (value != null && !value.equals("null") && !value.equals("")) {
                        Date date = new SimpleDateFormat("dd.MM.yyyy", new Locale("ru")).parse(value);
                        if (date != null) {
                            calendar.setTime(date);
                        }
                    }
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                }
                new DatePickerDialog(fragment.requireActivity(), new DatePickedListener(field, fragment),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            }
            default:
                return;
        }
    }

    private static void open(PersonalSettingsFragment fragment, androidx.fragment.app.Fragment screen, String tag) {
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.content_wrapper, screen, null);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
