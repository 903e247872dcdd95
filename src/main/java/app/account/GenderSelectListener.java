package app.account;

import android.content.DialogInterface;

import app.cart.MultiTypeAdapter;
import app.helpers.AppUtilsKt;
import app.model.PostSummary;

/**
 * Writes the gender picked in the dialog into its profile field, then redraws the list and closes
 * the dialog (the single-choice counterpart of BirthDateListener).
 */
public final class GenderSelectListener implements DialogInterface.OnClickListener {
    public final PostSummary post;
    public final PersonalFragment owner;

    public GenderSelectListener(PostSummary post, PersonalFragment owner) {
        this.post = post;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The labels themselves are the stored values ("Мужской", "Женский").
        String gender = owner.getGenderOptions()[which];
        AppUtilsKt.editProfileFieldDefault(post.postKey, gender, owner.requireActivity(), owner.requireContext());
        post.summary = gender;
        MultiTypeAdapter adapter = owner.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
