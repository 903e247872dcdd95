/*
 * Handles a date picked for a profile field. It formats the date, sends it through
 * editProfileFieldDefault under the field's postKey, writes it into the shown PostSummary, and
 * refreshes the fragment's adapter so the row shows the new value.
 */
package app.account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.helpers.AppUtilsKt;
import app.model.PostSummary;
import app.cart.MultiTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final PersonalFragment owner;
    public final PostSummary post;

    public BirthDateListener(PostSummary post, PersonalFragment this$0) {
        this.post = post;
        this.owner = this$0;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int datOfMonth) {
        PostSummary post = this.post;
        PersonalFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // DatePicker months are zero-based, so one is added. For example, 5 March 2001 arrives as
        // month 2 and becomes "05.03.2001".
        int i10 = month + 1;
        // Formats the picked date as dd.MM.yyyy.
        String dat = (String.valueOf(datOfMonth).length() < 2 ? "0" + datOfMonth : String.valueOf(datOfMonth)) + "." + (String.valueOf(i10).length() < 2 ? "0" + i10 : String.valueOf(i10)) + "." + year;
        AppUtilsKt.editProfileFieldDefault(post.postKey, dat, this$0.requireActivity(), this$0.requireContext());
        // Updating the model before notifyDataSetChanged is what makes the redrawn row show the
        // new date.
        post.summary = dat;
        MultiTypeAdapter subcategoryAdapter = this$0.adapter;
        if (subcategoryAdapter != null) {
            subcategoryAdapter.notifyDataSetChanged();
        } else {
            // The adapter is assigned when ProfileResponseHandler builds the profile list. A date
            // picked before that raises the uninitialised-property error.
            Intrinsics.throwUninitializedPropertyAccessException("personalGroupAdapter");
            throw null;
        }
    }
}
