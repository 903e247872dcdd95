package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.obnerix.android.R;

/**
 * Asks before the profile is deleted (the personal data screen's delete control). The close icon
 * and the cancel button only close it (DeleteProfileClickListener 1 and 2); the delete button
 * sends the deletion for settingsFragment (DeleteProfileClickListener 3).
 */
public final class DeleteProfileDialog extends DialogFragment {
    public final PersonalSettingsFragment settingsFragment;

    public DeleteProfileDialog() {
        this(null);
    }

    public DeleteProfileDialog(PersonalSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.modal_delete_profile, null, false);
        view.findViewById(R.id.delete_profile_close).setOnClickListener(new DeleteProfileClickListener(this, 1));
        view.findViewById(R.id.delete_profile_cancel).setOnClickListener(new DeleteProfileClickListener(this, 2));
        view.findViewById(R.id.delete_profile_confirm).setOnClickListener(new DeleteProfileClickListener(this, 3));
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}
