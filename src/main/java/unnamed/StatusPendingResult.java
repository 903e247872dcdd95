/*
 * Pending result whose failure result is the Status object itself, returned unchanged by
 * createFailedResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ApiClient client) {
        super(client);
    }

    @Override
    public Result2 createFailedResult(Status status) {
        return status;
    }
}
