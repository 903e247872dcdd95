package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of the rare product request form (RarePostFragment); the callers cast the views. */
public final class FragmentRarePostBinding {
    public final LinearLayoutCompat root;
    public final View comment, email, name, phone, serviceDescription, submitButton;
    /** The same as email, under the name that the request's answer (ResponseDispatcher kind 24) marks. */
    public final View emailInput;

    public FragmentRarePostBinding(LinearLayoutCompat root, View comment, View email, View name, View phone,
            View serviceDescription, View submitButton) {
        this.root = root;
        this.comment = comment;
        this.email = email;
        this.emailInput = email;
        this.name = name;
        this.phone = phone;
        this.serviceDescription = serviceDescription;
        this.submitButton = submitButton;
    }
}
