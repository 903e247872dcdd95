package unnamed;
import androidx.fragment.app.Fragment;
import app.helpers.AppUtilsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import unnamed.ActionCallback;
import app.catalog.CartFragment4;
import app.database.CartDatabase;
import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;
import androidx.camera.view.PreviewView;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.Splash;
import com.obnerix.android.StartChooseMain;
import com.google.firebase.messaging.FirebaseMessaging;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kinds of DelegatingTask that nothing in this version creates: they name BannerFragment (bannerId,
 * recordClick, getParentHost) and FragmentAction of another version of the app. Kind 8 is built only
 * by unnamed/ModalBannerClickListener, which nothing constructs. Moved verbatim out of
 * DelegatingTask; left out of the build (README).
 */
final class DelegatingTaskOtherVersionKinds {
    void kind8(Object target, Object secondary, Object tertiary, Object response) {
        switch (8) {
            case 8: {
                BannerFragment bannerFragment = (BannerFragment) target;
                BaseFragment linkFragment = (BaseFragment) secondary;
                String link = (String) tertiary;
                JSONObject json = (JSONObject) response;
                try {
                    FragmentActivity host = bannerFragment.requireHostActivity();
                    if (AppUtils.handleResponseError(host, json, 0, bannerFragment.isActive(), 16)) {
                        return;
                    }
                    // The status only changes the log line. recordClick and the link navigation
                    // run either way.
                    boolean recorded = json.optBoolean("status");
                    int bannerId = bannerFragment.bannerId;
                    if (recorded) {
                        Log.i("ModalBannerClick", "Modal Banner " + bannerId + " click was recorded");
                    } else {
                        Log.i("ModalBannerClick", "Modal Banner " + bannerId + " click was not recorded");
                    }
                    bannerFragment.recordClick();
                    AppUtils.runFragmentTransaction(bannerFragment.getParentHost(), "Open modal banner link", new FragmentAction(1, linkFragment, link));
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                }
                return;
            }
        }
    }
}
