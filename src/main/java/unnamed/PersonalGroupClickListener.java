/*
 * Handles a choice in a list dialog for one profile field. The chosen menuTitles entry is sent as
 * a profile update and stored as the field's value. The group adapter is then refreshed before the
 * dialog is cancelled.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.AppUtilsKt;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;

public final class PersonalGroupClickListener implements DialogInterface.OnClickListener {
    public final ProfileField field;
    public final PersonalSettingsFragment fragment;

    public PersonalGroupClickListener(ProfileField profileField, PersonalSettingsFragment personalSettingsFragment) {
        this.field = profileField;
        this.fragment = personalSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The update is sent and the value stored before the adapter check, so a missing adapter
        // still leaves both done and then throws. An i outside menuTitles throws before anything
        // is sent.
        AppUtilsKt.sendProfileUpdateSimple(this.field.key, this.fragment.menuTitles[i], this.fragment.getActivity(), this.fragment.requireContext());
        this.field.value = this.fragment.menuTitles[i];
        RecyclerView.Adapter personalGroupAdapter = this.fragment.personalGroupAdapter;
        if (personalGroupAdapter != null) {
            personalGroupAdapter.notifyDataSetChanged();
            dialogInterface.cancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("personalGroupAdapter");
            throw null;
        }
    }
}
