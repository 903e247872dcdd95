package app.callbacks2;

import android.content.IntentFilter;
import android.os.Bundle;

public abstract class BaseActivity extends g.j_2 {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A new connectivity-change receiver is registered on every onCreate.
        registerReceiver(new AddToCartCallback(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The last resumed activity is stored in a static field.
        AddToCartCallback.activity = this;
    }
}
