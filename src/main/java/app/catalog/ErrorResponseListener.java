package app.catalog;

import android.util.Log;
import android.widget.Toast;

import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Successful responses go to ChooseMapFragment.loadDrugstores. Only d handles failures here.
 */
public final class ErrorResponseListener implements s1.l_2, s1.k_2 {
    public final ChooseMapFragment fragment;

    public ErrorResponseListener(ChooseMapFragment chooseMapFragment) {
        this.fragment = chooseMapFragment;
    }

    @Override
    public void e(Object obj) {
        ChooseMapFragment.loadDrugstores(this.fragment, (String) obj);
    }

    @Override
    public void d(s1.m_2 requestError) {
        String str = ChooseMapFragment.productCode;
        ChooseMapFragment chooseMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chooseMapFragment, "this$0");
        // This uses its own log tag, separate from the other listeners.
        Log.i("ObnerixError 2", requestError.toString());
        String str2 = MainActivity.searchText;
        SessionManager.getLoader().hide();
        // The toast is shown only when m() is non-null.
        if (chooseMapFragment.m() != null) {
            Toast.makeText(chooseMapFragment.U(), R.string.error_message, 1).show();
        }
    }
}
