package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.adapter.CityFragment;
import app.adapter.LocationFragment;
import app.adapter.RegionFragment;
import app.cart.ProductCardHolder2;
import app.catalog.PharmacyChooseFragment;
import server.StubServer;
import unnamed.MainHost;
import unnamed.PhoneAuthFragment;

/** The onboarding pages, then the first choice of the city (location or a region by hand), then the main screen, or, signed in there, the town's pharmacy choice. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void onboardingLeadsToTheCityChoice() throws Exception {
        StubServer server = StubServer.shared();
        // An earlier test's /v2/region request must not stand for this start's.
        server.log.clear();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainHost.tap(start.findViewById(R.id.start_root_layout));
        assertEquals("Выбирайте", ((TextView) start.findViewById(R.id.start_text_two)).getText().toString());
        MainHost.tap(start.findViewById(R.id.start_text_one));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(StartChooseMain.class.getName(), next.getComponent().getClassName());

        StartChooseMain choose = Robolectric.buildActivity(StartChooseMain.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(choose.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof LocationFragment);
        assertEquals("Где вы находитесь?", choose.getBinding().titleView.getText().toString());

        MainHost.tap(choose.findViewById(R.id.second_button));
        for (int i = 0; i < 200 && !(server.log.toString().contains("/v2/region") && unnamed.MainHost.answered()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = choose.getSupportFragmentManager().findFragmentById(R.id.start_container);
        assertTrue(shown instanceof RegionFragment);
        assertEquals("Выберите регион", choose.getBinding().titleView.getText().toString());

        // a region, a town, the sign-in skipped: the main screen asks for the chosen town
        MainHost.click(shown.requireView(), "Самарская область");
        MainHost.settle(() -> choose.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof CityFragment && MainHost.answered());
        MainHost.click(choose.getSupportFragmentManager().findFragmentById(R.id.start_container).requireView(), "Самара");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        MainHost.settle(MainHost::answered);
        MainHost.tap(auth.findViewById(R.id.auth_skip_button));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        if (!MainHost.settle(() -> server.log.toString().contains("location=20&region=2") && MainHost.answered())) throw new AssertionError(MainHost.describe(main));
    }

    /** The city choice rebuilt (the phone turned) shows its location question once, not over the one it restored. */
    @Test
    public void rebuiltCityChoiceShowsOneLocationQuestion() {
        StubServer.shared();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainHost.tap(start.findViewById(R.id.start_root_layout));
        MainHost.tap(start.findViewById(R.id.start_text_one));
        ActivityController<StartChooseMain> choosing = Robolectric.buildActivity(StartChooseMain.class, shadowOf(start).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        choosing.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        StartChooseMain choose = choosing.get();
        assertTrue(shown(choose) instanceof LocationFragment);
        assertEquals(choose.getSupportFragmentManager().getFragments().toString(), 1,
                choose.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.start_container).count());
    }

    /** Signed in during the first start (the Telegram way), the pharmacy choice that follows lists the chosen town's pharmacies, and a row's star makes one a favourite. */
    @Test
    public void signInDuringTheFirstStartOffersTheTownsPharmacies() {
        // a new process, where no town is chosen yet (an earlier test's main screen left one)
        unnamed.AppConstants.location = null;
        StubServer server = StubServer.shared();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainHost.tap(start.findViewById(R.id.start_root_layout));
        MainHost.tap(start.findViewById(R.id.start_text_one));
        ActivityController<StartChooseMain> choosing = Robolectric.buildActivity(StartChooseMain.class, shadowOf(start).getNextStartedActivity()).setup();
        StartChooseMain choose = choosing.get();
        View places = choose.findViewById(R.id.start_container);
        MainHost.tap(choose.findViewById(R.id.second_button));
        MainHost.settle(() -> shown(choose) instanceof RegionFragment && MainHost.answered());
        MainHost.click(places, "Самарская область");
        MainHost.settle(() -> shown(choose) instanceof CityFragment && MainHost.answered());
        MainHost.click(places, "Самара");
        choosing.pause().stop();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        MainHost.settle(MainHost::answered);
        if (!PhoneAuthFragment.phoneValid) MainHost.tap(auth.findViewById(R.id.auth_confirm_wrapper));
        ((EditText) auth.findViewById(R.id.auth_phone_input)).setText("(912) 345-67-89");
        MainHost.tap(auth.findViewById(R.id.auth_telegram_button));
        MainHost.settle(() -> auth.getSupportFragmentManager().findFragmentByTag("Auth Telegram") instanceof DialogFragment);
        MainHost.tap(((DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("Auth Telegram")).getDialog().findViewById(R.id.telegram_auth_button_2));
        MainHost.settle(auth::isFinishing, 10000);
        choosing.restart().start().resume();
        if (!MainHost.settle(() -> shown(choose) instanceof PharmacyChooseFragment && MainHost.answered()
                && MainHost.texts(places).contains("Самара, ул. Куйбышева, 5"))) throw new AssertionError(shown(choose) + "\n" + MainHost.texts(places) + server.log);
        // The row's star makes the pharmacy a favourite.
        MainHost.tap(row(places, "Самара, ул. Куйбышева, 5").starWrapper);
        if (!MainHost.settle(() -> MainHost.answered() && ShadowToast.showedToast("Аптека добавлена в любимые"))) throw new AssertionError(server.log.toString());
    }

    /** The pharmacies list's row that shows address. */
    private static ProductCardHolder2 row(View places, String address) {
        RecyclerView list = places.findViewById(R.id.extraContent);
        for (int i = 0; i < list.getChildCount(); i++) {
            ProductCardHolder2 holder = (ProductCardHolder2) list.getChildViewHolder(list.getChildAt(i));
            if (address.contentEquals(holder.addressView.getText())) return holder;
        }
        throw new AssertionError("no row shows " + address);
    }

    /** The sign-in leaves static state (signed in, open the account next) that later test classes mustn't inherit. */
    @After
    public void signOut() {
        unnamed.AppConstants.authorized = false;
        MainActivity.openAccountOnResume = false;
    }

    private static Fragment shown(StartChooseMain choose) {
        return choose.getSupportFragmentManager().findFragmentById(R.id.start_container);
    }

    /** First start: "Нет" to the city that the location gives opens the region list in the start screen's own container. */
    @Test
    @org.robolectric.annotation.Config(shadows = SamaraGeocoder.class)
    public void locatedCityRefusedOpensTheRegionList() {
        StubServer.shared();
        System.setProperty("hms.location", "53.2,50.15");
        try {
            StartActivity start = org.robolectric.Robolectric.buildActivity(StartActivity.class).setup().get();
            MainHost.tap(start.findViewById(R.id.start_root_layout));
            MainHost.tap(start.findViewById(R.id.start_text_one));
            StartChooseMain choose = org.robolectric.Robolectric.buildActivity(StartChooseMain.class,
                    org.robolectric.Shadows.shadowOf(start).getNextStartedActivity()).setup().get();
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
            MainHost.tap(choose.findViewById(R.id.first_button));
            MainHost.settle(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && MainHost.answered()
                    && "Ваш город Самара".equals(String.valueOf(org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            MainHost.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
            MainHost.settle(() -> choose.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof app.adapter.RegionFragment && MainHost.answered());
            assertTrue(String.valueOf(choose.getSupportFragmentManager().findFragmentById(R.id.start_container)),
                    choose.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof app.adapter.RegionFragment);
        } finally {
            System.clearProperty("hms.location");
        }
    }

    /** The device's geocoder: the coordinates lie in Samara. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class SamaraGeocoder {
        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            android.location.Address address = new android.location.Address(java.util.Locale.getDefault());
            address.setLocality("Самара");
            return java.util.Collections.singletonList(address);
        }
    }
}
