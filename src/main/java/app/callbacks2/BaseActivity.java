/*
 * Every activity built on this base registers an AddToCartCallback for connectivity-change
 * broadcasts when it is created, and publishes itself to that class when it is resumed.
 */
package app.callbacks2;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        registerReceiver(new AddToCartCallback(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is a shared static slot, so the most recently resumed activity overwrites it.
        AddToCartCallback.activity = this;
    }
}
