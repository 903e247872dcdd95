package com.obnerix.android.databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of RestoreAccessFragment's layout: the submit button and the login field. */
public final class FragmentRestoreAccessBinding {
    public final ConstraintLayout root;
    public final Button submitButton;
    public final EditText loginInput;

    public FragmentRestoreAccessBinding(ConstraintLayout root, Button submitButton, EditText loginInput) {
        this.root = root;
        this.submitButton = submitButton;
        this.loginInput = loginInput;
    }
}
