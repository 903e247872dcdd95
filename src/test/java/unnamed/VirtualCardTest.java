package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The account's card block issues a virtual loyalty card, links a scanned one or unlinks the card; the account shows the card as a barcode. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VirtualCardTest {

    @Test
    public void virtualCardIsIssuedAndShownAsBarcode() {
        StubServer server = StubServer.shared();
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        user.add("card", JsonNull.INSTANCE);
        try {
            MainHost.signIn();
            MainActivity activity = MainHost.start();
            MainHost.tap(activity.findViewById(R.id.navigation_account));
            MainHost.settle(() -> account(activity) != null && account(activity).binding != null
                    && "Выпустить виртуальную".contentEquals(account(activity).binding.virtualButton.getText()) && MainHost.answered());
            MainHost.tap(account(activity).binding.virtualButton);
            androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            MainHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            MainHost.settle(() -> user.get("card").isJsonObject()
                    && "Запрос на выпуск виртуальной карты успешно отправлен!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(server.log.toString(), "Запрос на выпуск виртуальной карты успешно отправлен!", ShadowToast.getTextOfLatestToast());
            String number = user.getAsJsonObject("card").get("identifier").getAsString();

            // The account opened again shows the card: the last nine digits and the barcode.
            MainActivity again = MainHost.start();
            MainHost.tap(again.findViewById(R.id.navigation_account));
            MainHost.settle(() -> account(again) != null && account(again).binding != null
                    && account(again).binding.attachedLayout.getVisibility() == View.VISIBLE && MainHost.answered());
            AccountFragment shown = account(again);
            String tail = number.substring(number.length() - 9);
            assertEquals(MainHost.describe(again), tail.substring(0, 3) + " " + tail.substring(3, 6) + " " + tail.substring(6),
                    shown.binding.cardNumberText.getText().toString());
            assertTrue(shown.binding.barcodeImage.getDrawable() instanceof BitmapDrawable);
        } finally {
            user.add("card", JsonNull.INSTANCE);
        }
    }

    @Test
    public void linkedCardIsUnlinked() {
        StubServer server = StubServer.shared();
        JsonObject user = AccountFragmentTest.signInAs(server, "YWNjdDEtdW5saW5r");
        JsonObject card = new JsonObject();
        card.addProperty("identifier", "FLEND00000000067890");
        card.addProperty("status", 1);
        user.add("card", card);
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        MainHost.settle(() -> account(activity) != null && account(activity).binding != null
                && account(activity).binding.attachedLayout.getVisibility() == View.VISIBLE && MainHost.answered());
        MainHost.tap(account(activity).binding.detachButton);
        MainHost.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // POST /v2/card/unlink: the server drops the card and the account says so.
        MainHost.settle(() -> "Вы успешно отвязали карту".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server.log.toString(), "Вы успешно отвязали карту", ShadowToast.getTextOfLatestToast());
        assertTrue(user.get("card").isJsonNull());
        // The old card's barcode and number are hidden with the card's block.
        assertTrue(!account(activity).binding.barcodeImage.isShown() && !account(activity).binding.cardNumberText.isShown());
    }

    @Test
    public void scannedCardIsLinked() {
        StubServer server = StubServer.shared();
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        user.add("card", JsonNull.INSTANCE);
        try {
            scan("FLEND00000000012345");
            MainHost.settle(() -> user.get("card").isJsonObject()
                    && "Запрос на привязку карты успешно отправлен!".equals(ShadowToast.getTextOfLatestToast()));
            // POST /v2/card/link: the server keeps the card under the scanned number.
            assertEquals(server.log.toString(), "FLEND00000000012345", user.getAsJsonObject("card").get("identifier").getAsString());
            assertEquals("Запрос на привязку карты успешно отправлен!", ShadowToast.getTextOfLatestToast());
        } finally {
            user.add("card", JsonNull.INSTANCE);
        }
    }

    @Test
    public void cardOfAnotherProfileIsRefused() {
        StubServer server = StubServer.shared();
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        user.add("card", JsonNull.INSTANCE);
        JsonObject other = user.deepCopy();
        JsonObject card = new JsonObject();
        card.addProperty("identifier", "FLEND00000000054321");
        card.addProperty("status", 1);
        other.add("card", card);
        server.state.users.put("YWNjdDItb3RoZXItY2FyZA==", other);
        try {
            scan("FLEND00000000054321");
            MainHost.settle(() -> "Карта уже используется".equals(ShadowToast.getTextOfLatestToast()));
            // The server's refusal names the card: the account says the card is in use, and links nothing.
            assertEquals(server.log.toString(), "Карта уже используется", ShadowToast.getTextOfLatestToast());
            assertTrue(user.get("card").isJsonNull());
        } finally {
            server.state.users.remove("YWNjdDItb3RoZXItY2FyZA==");
        }
    }

    /** The card account (the cart's card hint opens it) of a user without a card: its "Отсканировать" starts the scanner. */
    @Test
    public void cardAccountScanButtonStartsTheScanner() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        MainActivity activity = app.account.PersonalFragmentTest.openCardAccount(StubServer.shared(), "YWNjdDEtc2Nhbm5lcg==");
        View card = AccountFragmentTest.screen(activity).requireView();
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(card).contains("Отсканировать"));
        MainHost.click(card, "Отсканировать");
        ShadowActivity.IntentForResult started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.obnerix.android.BarcodeActivity", started == null ? null : started.intent.getComponent().getClassName());
    }

    /** The card account's "Выпустить виртуальную" asks its question inside its white card, which stands over the dimmed screen. */
    @Test
    public void virtualCardQuestionStandsInItsWhiteCard() {
        MainActivity activity = app.account.PersonalFragmentTest.openCardAccount(StubServer.shared(), "YWNjdDEtcXVlc3Rpb24=");
        View account = AccountFragmentTest.screen(activity).requireView();
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(account).contains("Выпустить виртуальную"));
        MainHost.click(account, "Выпустить виртуальную");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        dialog.layout(0, 0, 320, 470);
        androidx.cardview.widget.CardView card = dialog.findViewById(R.id.dismiss_confirm_dismiss_card);
        android.widget.TextView question = dialog.findViewById(R.id.dismiss_confirm_first_text);
        int[] at = new int[2], in = new int[2];
        card.getLocationInWindow(at);
        question.getLocationInWindow(in);
        assertEquals("Выпустить виртуальную карту?", question.getText().toString());
        assertTrue(at[0] + "," + at[1] + " " + card.getWidth() + "x" + card.getHeight() + " / " + in[0] + "," + in[1], in[0] >= at[0] && in[1] >= at[1]
                && in[0] + question.getWidth() <= at[0] + card.getWidth() && in[1] + question.getHeight() <= at[1] + card.getHeight());
        assertEquals(android.graphics.Color.WHITE, card.getCardBackgroundColor().getDefaultColor());
        int dim = ((android.graphics.drawable.ColorDrawable) ((View) card.getParent()).getBackground()).getColor();
        assertTrue(Integer.toHexString(dim), android.graphics.Color.alpha(dim) > 0 && android.graphics.Color.alpha(dim) < 255);
    }

    /** The card account's "Удалить профиль" asks first; its "Да" deletes the profile on the server and shows the account. */
    @Test
    public void cardAccountDeletesTheProfile() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtY2FyZC1kZWxldGU=";
        MainActivity activity = app.account.PersonalFragmentTest.openCardAccount(server, token);
        View card = AccountFragmentTest.screen(activity).requireView();
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(card).contains("Удалить профиль"));
        MainHost.click(card, "Удалить профиль");
        MainHost.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_app_yes));
        AccountFragmentTest.await(activity, () -> !server.state.users.containsKey(token)
                && AccountFragmentTest.screen(activity) instanceof app.account.AccountFragment);
    }

    /** Signed in, the account's "Отсканировать" opens the scanner, which hands back this barcode (its success code is 0). */
    private static MainActivity scan(String barcode) {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        MainHost.settle(() -> account(activity) != null && account(activity).binding != null
                && "Отсканировать".contentEquals(account(activity).binding.attachButton.getText()) && MainHost.answered());
        MainHost.tap(account(activity).binding.attachButton);
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        MainHost.settle(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("com.obnerix.android.BarcodeActivity", started.intent.getComponent().getClassName());
        shadow.receiveResult(started.intent, 0, new android.content.Intent().putExtra("Barcode", barcode));
        return activity;
    }

    private static AccountFragment account(MainActivity activity) {
        Object page = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        return page instanceof AccountFragment ? (AccountFragment) page : null;
    }
}
