package com.tornevo.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.server.StubServer;

/**
 * Runs the app against the backend stand-in, signed in as user 1 unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // The material library keeps the snackbar shown last in a static manager, which outlives
        // the test that showed it and keeps the next test's snackbar waiting in line; a new
        // manager starts each test with none.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        server = StubServer.start(0);
        Appx app = (Appx) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        prefs().edit().putString("api_base_url", server.url()).putString("youtube_api_url", server.url() + "youtube/v3/").putString("pincode_api_url", server.url() + "pincode/").apply();
        signIn("1");
    }

    /**
     * Starts the server again from the seed with one "basic" configuration setting changed.
     */
    protected void restartServerWith(String basicSetting, String value) throws IOException {
        restartServerWith(seed -> seed.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty(basicSetting, value));
    }

    /**
     * Starts the server again from the seed as changed.
     */
    protected void restartServerWith(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        change.accept(seed);
        Path changed = Files.createTempFile("seed", ".json");
        Files.writeString(changed, seed.toString());
        server.stop();
        System.setProperty("stub.data", changed.toString());
        try {
            server = StubServer.start(0);
        } finally {
            System.clearProperty("stub.data");
        }
        prefs().edit().putString("api_base_url", server.url()).putString("youtube_api_url", server.url() + "youtube/v3/").putString("pincode_api_url", server.url() + "pincode/").apply();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        // A call still on its way fails once the server is gone; its answer is handled here, not
        // in the next test's setting up.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("classroom_prefs", 0);
    }

    protected static void signIn(String userId) {
        prefs().edit().putString("userId", userId).putString("token", "token-" + userId).apply();
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts the app and opens the settings from its menu.
     */
    protected static MainActivity startSettings() {
        MainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        waitFor(() -> activity.findViewById(R.id.name_input) != null);
        return activity;
    }

    /**
     * The texts of a list's rows, once it has laid them out.
     */
    protected static List<String> rowTitles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.row_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Runs the main looper, where the server's answers arrive, until the condition holds; its
     * clock moves on as the real one does.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
