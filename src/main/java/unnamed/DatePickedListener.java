/*
 * Turns a date picked in a DatePickerDialog into a day.month.year string, sends it as a profile
 * update under the field's key, stores it on the field and refreshes the fragment's personal
 * settings list so the new value shows.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileField field;
    public final PersonalSettingsFragment fragment;

    public DatePickedListener(ProfileField field, PersonalSettingsFragment fragment) {
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker reports months from zero (0 for January), so one is added; a picked month
        // index of 2 becomes 3.
        month++;
        // Values of one digit go through TextHelper.prepend with "0", while two-digit values pass
        // unchanged; day 5 and month 3 give the parts joined as "05.03." before the year.
        String tmpDay = String.valueOf(day).length() < 2 ? TextHelper.prepend(day, "0") : String.valueOf(day);
        String tmpMonth = String.valueOf(month).length() < 2 ? TextHelper.prepend(month, "0") : String.valueOf(month);

        int tmpYear = year;
        String yearFormatted = String.valueOf(tmpYear);
        String dateConfig = ("" + tmpDay) + "." + tmpMonth + "." + yearFormatted;
        ProfileField field = this.field;
        String fieldKey = field.key;
        PersonalSettingsFragment fragment = this.fragment;
        String formattedDate = dateConfig;
        // The update is sent before the local field is changed.
        AppUtilsKt.sendProfileUpdateSimple(fieldKey, formattedDate, fragment.getActivity(), fragment.requireContext());
        field.value = dateConfig;
        RecyclerView.Adapter adapter = fragment.personalGroupAdapter;
        // A null personalGroupAdapter means the fragment's list was never set up; this throws
        // instead of refreshing.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("personalGroupAdapter");
            throw null;
        }
        // The whole list is redrawn, so the changed field's row shows the new date.
        adapter.notifyDataSetChanged();
    }
}
