package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contract that screens register with a kind: 0 picks a contact (input: none,
 * result: the contact's Uri or null); 2 asks for one runtime permission (input: the permission
 * name, result: Boolean granted); 3 starts an activity for its result (input: the Intent, result:
 * ActivityResult). All hand on to androidx's own contracts.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract delegate;

    public ResultContract(int kind) {
        this.kind = kind;
        this.delegate = kind == 2
                ? new ActivityResultContracts.RequestPermission()
                : kind == 0
                ? new ActivityResultContracts.PickContact()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }
}
