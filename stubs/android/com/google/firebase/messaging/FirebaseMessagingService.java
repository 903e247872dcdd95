package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-messaging's service base class (the library isn't served): the app's
 * service overrides onMessageReceived and onNewToken; a test or the start hands a message in by
 * calling them on the service (e.g. Robolectric.setupService(...).onMessageReceived(message)).
 */
public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
