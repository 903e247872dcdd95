/*
 * Serves two click handlers of PersonalFragment, chosen by action: 0 saves the edited field, and
 * any other value performs a back press. Saving compares against PersonalFragment's static
 * fieldName and originalValue, so those must be non-null before the click.
 */
package unnamed;
import kotlin.text.StringsKt;
import app.account.PersonalFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class PersonalFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalFragment fragment;

    public PersonalFragmentClickListener(PersonalFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PersonalFragment fragment = this.fragment;
        switch (action) {
            case 0:
                MultiRoleHolder holder = fragment.holder;
                holder.getClass();
                String text = ((EditText) holder.secondary).getText().toString();
                if (PersonalFragment.fieldName.equals("email"))
                    text = StringsKt.replace(text, " ", "", false);
                if (!PersonalFragment.originalValue.equals(text))
                    ProfileUtilsKt.sendProfileUpdate(PersonalFragment.fieldName, text, fragment.requireActivity(), fragment.requireContext(), fragment.getViewOwner(), true);
                else {
                    // An unchanged value sends nothing: it shows a long toast saying the settings
                    // are saved and calls popBackStack with the name "PersonalFragmentValue".
                    Toast.makeText(fragment.getContext(), "Настройки сохранены", 1).show();
                    fragment.requireActivity().getNavigationManager().popBackStack(1, "PersonalFragmentValue");
                }
                return;
            default:
                try {
                    fragment.requireActivity().getBackDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    MiscUtils.logError(e, "Back pressed exception ", "AcmeError");
                    return;
                }
        }
    }
}
