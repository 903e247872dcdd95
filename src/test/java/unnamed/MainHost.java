package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartActivity;
import com.obnerix.android.StartChooseMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.adapter.CityFragment;
import app.adapter.RegionFragment;
import app.callbacks2.QueueProvider;
import server.StubServer;

/** Test helper: starts MainActivity as the program does after the first run (town 10), runs the looper. */
public final class MainHost {

    private MainHost() {
    }

    /** The requests in the app's queue that are not cancelled and whose answer is not yet delivered. */
    @SuppressWarnings("unchecked")
    private static List<Request<?>> unanswered() {
        // A new test's first call cancels what an earlier test left in the queue.
        StubServer.shared();
        RequestQueue queue = QueueProvider.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        try {
            java.lang.reflect.Field field = RequestQueue.class.getDeclaredField("mCurrentRequests");
            field.setAccessible(true);
            Set<Request<?>> current = (Set<Request<?>>) field.get(queue);
            // Volley drops a request from this set once its answer (or error) is delivered on the main looper.
            synchronized (current) {
                List<Request<?>> open = new ArrayList<>();
                for (Request<?> request : current) if (!request.isCanceled()) open.add(request);
                return open;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether every request that the app has sent has had its answer delivered: settle on it to wait for the answers. */
    public static boolean answered() {
        return unanswered().isEmpty();
    }

    /**
     * Runs the steps against a server on this machine that answers every request with the body
     * (status 200); the steps get its address. Returns what they return.
     */
    public static boolean answeringWith(String body, java.util.function.Predicate<String> steps) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            return steps.test("http://127.0.0.1:" + server.getAddress().getPort());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Whether the device has a GPU: with one, its EGL offers the default display and a config for
     * every request, so AppUtils.canUseEgl lets the map screens draw; without one (the default) it
     * answers that there is no EGL.
     */
    public static void gpu(boolean present) {
        javax.microedition.khronos.egl.EGLContext.egl = !present ? null
                : (javax.microedition.khronos.egl.EGL) java.lang.reflect.Proxy.newProxyInstance(MainHost.class.getClassLoader(),
                        new Class<?>[] {javax.microedition.khronos.egl.EGL10.class}, (proxy, method, args) -> {
                            switch (method.getName()) {
                                case "eglGetDisplay":
                                    return new javax.microedition.khronos.egl.EGLDisplay() { };
                                case "eglChooseConfig":
                                    ((int[]) args[4])[0] = 1;
                                    return true;
                                default:
                                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                            }
                        });
    }

    public static MainActivity start() {
        return start(null);
    }

    /** Starts MainActivity with the given intent (a shop link, as the program opens it), or its default one. */
    public static MainActivity start(android.content.Intent intent) {
        newStart();
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPreferences(app).edit().putString("firstRun", "false").commit();
        app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putInt("cityIntId", 10).putInt("regionIntId", 1)
                .putString("cityId", "10").putString("regionId", "1").commit();
        return open(intent);
    }

    /**
     * The first start as a new user goes through it: the onboarding, a region and its town chosen
     * by hand, the sign-in skipped; returns the main screen that it opens.
     */
    public static MainActivity firstStart(String region, String town) {
        newStart();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        tap(start.findViewById(R.id.start_root_layout));
        tap(start.findViewById(R.id.start_text_one));
        StartChooseMain choose = Robolectric.buildActivity(StartChooseMain.class, shadowOf(start).getNextStartedActivity()).setup().get();
        View places = choose.findViewById(R.id.start_container);
        tap(choose.findViewById(R.id.second_button));
        settle(() -> choose.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof RegionFragment && answered());
        click(places, region);
        settle(() -> choose.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof CityFragment && answered());
        click(places, town);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        settle(MainHost::answered);
        tap(auth.findViewById(R.id.auth_skip_button));
        return open(shadowOf(auth).getNextStartedActivity());
    }

    /** The program's next start, with what the earlier ones saved. */
    public static MainActivity restart() {
        newStart();
        return open(null);
    }

    /** The running activity's own lifecycle, to send it to the background and back (ActivityController.of would attach it a second time). */
    @SuppressWarnings("unchecked")
    public static org.robolectric.android.controller.ActivityController<MainActivity> lifecycle(MainActivity activity) {
        return org.robolectric.util.ReflectionHelpers.callConstructor(org.robolectric.android.controller.ActivityController.class,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.app.Activity.class, activity),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, activity.getIntent()));
    }

    /** Opens a screen on a slow network (its requests wait in the queue) and, once it is shown, sends the app to the background and brings it back. */
    public static void leaveWhileLoading(MainActivity activity, Runnable open, BooleanSupplier shown) {
        RequestQueue queue = QueueProvider.getInstance(activity.getApplicationContext()).getRequestQueue();
        org.robolectric.android.controller.ActivityController<MainActivity> screen = lifecycle(activity);
        queue.stop();
        try {
            open.run();
            if (!settle(shown) || answered()) throw new AssertionError(describe(activity));
            screen.pause().stop();
        } finally {
            queue.start();
        }
        screen.restart().start().resume();
    }

    /** Signed in, the account menu's prize draw, «Розыгрыш призов»: the intent that it starts. */
    public static android.content.Intent drawStarted() {
        signIn();
        MainActivity main = start();
        tap(main.findViewById(R.id.navigation_account));
        View content = main.findViewById(R.id.content_wrapper);
        settle(() -> texts(content).contains("Розыгрыш призов"));
        click(content, "Розыгрыш призов");
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens MainActivity with the intent, as the program's start or a link does, once its start's answers are in. */
    public static MainActivity open(android.content.Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The start's own answers arrive first (a late one would open home over the test's next screen).
        settle(MainHost::answered, 10000);
        return activity;
    }

    private static void newStart() {
        StubServer.shared().log.clear();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // A new start of the program: the section and the main-screen request that the previous
        // test's activity left (it is never stopped) are gone, as is a news list that a news page
        // saved, only a token in the preferences signs the user in, and the card's status is not checked yet.
        MainActivity.currentSection = "";
        NewsFragment.savedState.clear();
        NewsFragment.savedNews.clear();
        NewsFragment.savedUrl = "";
        MainActivity.mainFragmentRequested = false;
        AppConstants.authorized = false;
        AppConstants.sessionStarted = false;
    }

    /** What the screen shows now and what the server was asked, for a failing assertion's message. */
    public static String describe(androidx.fragment.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.obnerix.android.R.id.content_wrapper)
                + " showing\n" + texts(activity.findViewById(com.obnerix.android.R.id.content_wrapper)) + "requests: " + StubServer.shared().log
                + "\nunanswered: " + unanswered().stream().map(Request::getUrl).collect(java.util.stream.Collectors.toList());
    }

    /** Signs the seed's user in, as the sign-in screens leave it: the token in the preferences. */
    public static void signIn() {
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenId", "dGVzdC11c2VyLXRva2Vu").commit();
    }

    /** Runs the main looper while the server answers, until done holds or the time is up. */
    public static boolean settle(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    public static boolean settle(BooleanSupplier done) {
        return settle(done, 6000);
    }

    /** The texts of the views under view, laid out on a phone-sized screen, one a line. */
    public static String texts(View view) {
        // A tall screen, so that every row of the lists is laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return collect(view, new StringBuilder()).toString();
    }

    /** Taps the row that shows text: the nearest view up from the text that has a click listener, the text's check box, or a list's row. */
    public static void click(View root, String text) {
        texts(root);
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + " in\n" + texts(root));
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.Checkable) && !(view.getParent() instanceof android.widget.AdapterView)
                && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /**
     * Taps view as a finger does, or fails the test: the lists and scroll views that hold it are
     * scrolled to it, its window is laid out at its own size, and the view and its parents are shown,
     * with a width and a height, its centre on the screen and not cut off by a parent.
     */
    public static void tap(View view) {
        view = reach(view);
        // A finger on a list's row (a ListView's, not a RecyclerView's) is the list's item click.
        if (view.getParent() instanceof android.widget.AdapterView && !view.hasOnClickListeners()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /**
     * Taps the link in text as a finger does: the text passes tap's check, then the link's middle is
     * touched (its place needs the real text measures of GraphicsMode NATIVE).
     */
    public static void tapLink(TextView text) {
        reach(text);
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        android.text.style.ClickableSpan link = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)[0];
        int middle = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2;
        android.text.Layout layout = text.getLayout();
        int line = layout.getLineForOffset(middle);
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls to view and lays its window out; fails unless a finger can touch it; returns the view to touch. */
    private static View reach(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            // A pager's pages are swiped to, not scrolled: a page that isn't shown can't be tapped.
            if (parent instanceof RecyclerView && !(parent.getParent() instanceof ViewPager2)) {
                int position = ((RecyclerView) parent).getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION) ((RecyclerView) parent).scrollToPosition(position);
            }
        }
        // A ListView's adapter may give a row a new view at each layout: the row is found again by its position.
        android.widget.AdapterView<?> list = view.getParent() instanceof android.widget.AdapterView ? (android.widget.AdapterView<?>) view.getParent() : null;
        int position = list == null ? 0 : list.getPositionForView(view);
        View root = view.getRootView();
        // Every view measured anew: texts() laid some out on a taller screen.
        forceLayout(root);
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        if (list != null && view.getParent() != list) view = list.getChildAt(position - list.getFirstVisiblePosition());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String what = view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId()));
        if (!view.isShown()) throw new AssertionError(what + " is not shown");
        if (view.getWidth() <= 0 || view.getHeight() <= 0) throw new AssertionError(what + " is " + view.getWidth() + " x " + view.getHeight());
        int[] window = new int[2];
        int[] screen = new int[2];
        view.getLocationInWindow(window);
        view.getLocationOnScreen(screen);
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        android.util.DisplayMetrics display = view.getResources().getDisplayMetrics();
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || !seen.contains(window[0] + x, window[1] + y)
                || screen[0] + x >= display.widthPixels || screen[1] + y >= display.heightPixels || screen[0] + x < 0 || screen[1] + y < 0) {
            throw new AssertionError(what + "'s centre (" + (screen[0] + x) + ", " + (screen[1] + y) + ") is off the screen or cut off (seen " + seen + ")");
        }
        return view;
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    private static View find(View view, String text) {
        // A hidden view (or one in a hidden group) can't be tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static StringBuilder collect(View view, StringBuilder all) {
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), all);
        }
        return all;
    }
}
