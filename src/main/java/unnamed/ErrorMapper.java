package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The result callback that a screen registers with a kind (kind 18, DrugstoresMapFragment's gift
 * launcher, started through ResultContract 3), and the event that a Listener receives. Like the
 * drugstore chooser's launcher of the same flow (ChooseDrugstoreFragment), it takes the result
 * and does nothing with it.
 */
public final class ErrorMapper implements ActivityResultCallback {
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
