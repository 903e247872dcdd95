/*
 * Holds the feedback form's root, its four input fields and the send button, exactly as they are
 * passed in. Nothing here looks views up, checks them or reads their input; that is left to the
 * code that builds and uses the binding.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of fragment_feedback (FeedbackFragment): the feedback form. */
public final class FeedbackBinding {
    public final LinearLayoutCompat root;
    public final EditText commentField;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText phoneField;
    public final Button sendButton;

    public FeedbackBinding(LinearLayoutCompat root, EditText commentField, EditText emailField, EditText nameField, EditText phoneField, Button sendButton) {
        this.root = root;
        this.commentField = commentField;
        this.emailField = emailField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.sendButton = sendButton;
    }
}
