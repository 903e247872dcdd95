package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.huawei.hms.push.HmsMessageService;

import com.google.firebase.messaging.RemoteMessage;
import com.obnerix.android.FireBase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import server.StubServer;
import unnamed.AccountFragment;

/** A push (FCM or HMS) becomes a notification that opens its link; a push id is read from the server and opened. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushShowsNotificationWithItsLink() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .setNotification("Скидка на витамины", "Только сегодня")
                .addData("link", "https://shop.example/product/1002").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Скидка на витамины", shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("https://shop.example/product/1002", opens.getDataString());
    }

    @Test
    public void hmsPushReachesTheServiceRegisteredForIt() throws Exception {
        // HMS hands a push to the service that the app registers for its messaging event.
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        HmsMessageService service = (HmsMessageService) Robolectric.setupService(
                Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class));
        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage(
                Collections.singletonMap("link", "https://shop.example/product/1003"), "Травяной чай -20%", "До воскресенья"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Травяной чай -20%", shadowOf(notification).getContentTitle().toString());
        assertEquals("https://shop.example/product/1003", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void pushIdIsReadFromTheServerAndItsLinkOpened() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject sent = new JsonObject();
        sent.addProperty("id", 8);
        sent.addProperty("title", "Ваш профиль");
        sent.addProperty("link", "https://shop.example/profile");
        server.state.list("pushes").add(sent);
        // a later run: the first run chose the city
        app.helpers.AppUtilsKt.markFirstRunDone(RuntimeEnvironment.getApplication());
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://app/push/8"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        MainActivityTest.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment);
        assertTrue(server.log.toString(), server.log.toString().contains("GET /v2/push/8"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment);
    }
}
