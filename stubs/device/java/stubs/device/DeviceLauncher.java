// Stand-in for a device: runs the app under Robolectric against the stub server, follows a steps file (tap, type, select, back, ...) and prints and photographs each screen.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.*;

import stubs.server.StubServer;

/**
 * Run: mvn -q test -Dtest=DeviceLauncher -Dsteps=stubs/device/settings.steps -Dsurefire.failIfNoSpecifiedTests=false
 * Steps file: "#" comments; "user ID" as the first step signs that user in (default 1); then one step a line:
 * tap TEXT | tapid ID | type ID TEXT | select ID POSITION | swipe [ID] | back | dialog BUTTON | wait [MS] | launch (the app's icon)
 * | allow (grants the permissions the app asked for last) | pick FILE (the gallery or camera the app opened gives back that file).
 * After each step: the texts on screen, the dialog, new toasts, and target/device/NN-step.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920 px
public class DeviceLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<Activity> stopped = new HashSet<>();
    private final List<String> notes = new ArrayList<>();
    private final File shots = new File("target/device");
    private Application app;
    private Intent launcher;
    private int toastsSeen;
    private Intent leftFor; // the last request that went to another app (a gallery, a camera), which a "pick" answers
    private final Map<Activity, Intent> resultFor = new HashMap<>(); // an app screen started for a result, and the request it answers

    @Test
    public void run() throws Exception {
        List<String> steps = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(System.getProperty("steps", "stubs/device/settings.steps")))) {
            if (!line.isBlank() && !line.trim().startsWith("#")) steps.add(line.trim());
        }
        String user = !steps.isEmpty() && steps.get(0).startsWith("user ") ? steps.remove(0).substring(5).trim() : "1";
        shots.mkdirs();
        for (File old : Objects.requireNonNull(shots.listFiles((d, n) -> n.endsWith(".png")))) old.delete();
        ShadowView.setUseRealDrawTraversals(true); // frames are drawn: scrolls and view animations run as on a device
        ShadowView.setUseRealViewAnimations(true);
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // a device's storage is there
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        boolean changed = false;
        while (!steps.isEmpty() && steps.get(0).startsWith("setting ")) { // a setting of the configuration (basic, or "part.KEY"), as the steps ask
            String[] kv = steps.remove(0).substring(8).trim().split("\\s+", 2);
            String[] key = kv[0].contains(".") ? kv[0].split("\\.", 2) : new String[]{"basic", kv[0]};
            seed.getAsJsonObject("configuration").getAsJsonObject(key[0]).addProperty(key[1], kv.length > 1 ? kv[1] : "");
            changed = true;
        }
        if (changed) {
            Path data = Files.createTempFile("seed", ".json");
            Files.writeString(data, seed.toString());
            System.setProperty("stub.data", data.toString());
        }
        StubServer server = StubServer.start(0);
        System.clearProperty("stub.data");
        try {
            app = RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
            // The GPU's largest texture, which the cropper asks the GPU (EGL, absent here) for before it loads a photo.
            ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 4096);
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "stand-in-device-0001");
            String email = "";
            for (com.google.gson.JsonElement u : com.google.gson.JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json")))
                    .getAsJsonObject().getAsJsonArray("users")) {
                if (user.equals(u.getAsJsonObject().get("id").getAsString())) email = u.getAsJsonObject().get("email").getAsString();
            }
            app.getSharedPreferences("classroom_prefs", Context.MODE_PRIVATE).edit().putString("api_base_url", server.url())
                    .putString("youtube_api_url", server.url() + "youtube/v3/").putString("pincode_api_url", server.url() + "pincode/")
                    .putString("userId", user).putString("token", "token-" + user).putString("email", email).commit();
            while (!steps.isEmpty() && steps.get(0).startsWith("pref ")) { // a value the app kept on an earlier run, such as the server's tile set
                String[] kv = steps.remove(0).substring(5).trim().split("\\s+", 2);
                SharedPreferences.Editor kept = app.getSharedPreferences("classroom_prefs", Context.MODE_PRIVATE).edit();
                (kv[1].matches("true|false") ? kept.putBoolean(kv[0], Boolean.parseBoolean(kv[1])) : kept.putString(kv[0], kv[1])).commit();
            }
            launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) throw new AssertionError("the manifest has no MAIN/LAUNCHER activity");
            for (int n = 0; n <= steps.size(); n++) {
                String step = n == 0 ? "start" : steps.get(n - 1);
                try {
                    perform(n == 0 ? "launch" : step);
                    settle();
                } catch (Throwable t) {
                    header(n, step);
                    System.out.println("!! step failed: " + t);
                    for (StackTraceElement e : Arrays.copyOf(t.getStackTrace(), Math.min(12, t.getStackTrace().length))) System.out.println("     at " + e);
                    for (Throwable c = t.getCause(); c != null; c = c.getCause()) System.out.println("   caused by: " + c);
                    throw new AssertionError("step " + n + " (" + step + ") failed: " + t);
                }
                report(n, step);
            }
        } finally {
            while (!stack.isEmpty()) destroy(stack.pop());
            server.stop();
        }
    }

    // ---- steps ----

    @SuppressWarnings("deprecation")
    private void perform(String step) throws Exception {
        String[] w = step.split("\\s+", 3);
        String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1).trim() : "";
        if (w.length < Map.of("tap", 2, "tapid", 2, "type", 2, "select", 3, "dialog", 2).getOrDefault(w[0], 1)) { note("!! incomplete step: " + step); return; }
        if (stack.isEmpty() != w[0].equals("launch") && !w[0].equals("wait")) {
            note(stack.isEmpty() ? "!! the app is not running (launch starts it)" : "   (the app is already running)");
            return;
        }
        switch (w[0]) {
            case "launch" -> launch(new Intent(launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            case "tap" -> tap(arg);
            case "tapid" -> { View v = byId(arg); if (v != null) click(v, arg); }
            case "type" -> {
                View v = byId(w[1]);
                if (!(v instanceof EditText e)) note("!! no text field " + w[1]);
                else if (!e.isEnabled()) note("!! " + w[1] + " is disabled");
                else { e.requestFocus(); e.setText(w.length > 2 ? w[2] : ""); }
            }
            case "select" -> {
                if (byId(w[1]) instanceof AdapterView<?> list) list.setSelection(Integer.parseInt(w[2]));
                else note("!! no list or spinner " + w[1]);
            }
            case "swipe" -> swipe(arg);
            case "scroll" -> scroll(arg);
            case "back" -> { Dialog d = dialog(); if (d != null) d.onBackPressed(); else current().onBackPressed(); }
            case "dialog" -> {
                Dialog d = dialog();
                View b = d == null ? null : find(views(d.getWindow().getDecorView()).stream().filter(v -> v instanceof Button && onScreen(v)).toList(), arg);
                if (b != null) click(b, arg); else note("!! no dialog button " + arg + (d == null ? " (no dialog is showing)" : ""));
            }
            case "allow" -> {
                ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
                if (asked == null) { note("!! no permission was asked for"); return; }
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                leftFor = null;
                note("   (allowed) " + String.join(", ", asked.requestedPermissions));
            }
            case "pick" -> {
                if (leftFor == null) { note("!! no gallery or camera is open"); return; }
                shadowOf(current()).receiveResult(leftFor, Activity.RESULT_OK, new Intent().setData(PickedFiles.uriOf(new File(arg))));
                note("   (picked) " + arg);
                leftFor = null;
            }
            case "wait" -> { for (long t = arg.isEmpty() ? 1000 : Long.parseLong(arg); t > 0; t -= 50) pass(); }
            default -> note("!! unknown step: " + step);
        }
    }

    /** A view showing the text, else an options-menu item with that title. */
    private void tap(String text) {
        View v = find(allViews().stream().filter(x -> x instanceof TextView && onScreen(x)).toList(), text);
        if (v != null) { click(v, text); return; }
        Activity a = current();
        Menu menu = new RoboMenu(a);
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.isEnabled() && text.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                note("   (options menu) " + item.getTitle());
                a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                return;
            }
        }
        note("!! no view with text " + text);
    }

    /** The text view whose text or description equals (else whose text contains) the text, ignoring case; one that a click reaches first. */
    private static View find(List<View> textViews, String text) {
        String want = text.toLowerCase(Locale.ROOT);
        for (boolean exact : new boolean[]{true, false}) {
            List<View> hits = textViews.stream().filter(v -> {
                String t = ((TextView) v).getText().toString().trim().toLowerCase(Locale.ROOT);
                return exact ? t.equals(want) || want.equalsIgnoreCase(String.valueOf(v.getContentDescription())) : t.contains(want);
            }).toList();
            if (!hits.isEmpty()) return hits.stream().filter(v -> clickTarget(v) != null).findFirst().orElse(hits.get(0));
        }
        return null;
    }

    /** The view or its nearest ancestor that takes clicks (a TabLayout tab, a list item, ...). */
    private static View clickTarget(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View parent ? parent : null) {
            if (p.isClickable() || p.getParent() instanceof AdapterView && !(p.getParent() instanceof Spinner)) return p;
        }
        return null;
    }

    private void click(View v, String what) {
        View target = Objects.requireNonNullElse(clickTarget(v), v);
        if (!target.isEnabled()) note("!! " + what + " is disabled");
        else if (!target.isClickable() && target.getParent() instanceof AdapterView<?> list) {
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else target.performClick();
    }

    /** The shown view with that id name (the app's, else android's), preferring one on screen. */
    private View byId(String name) {
        int own = app.getResources().getIdentifier(name, "id", app.getPackageName());
        int id = own != 0 ? own : app.getResources().getIdentifier(name, "id", "android");
        List<View> hits = allViews().stream().filter(v -> id != 0 && v.getId() == id && v.isShown()).toList();
        if (hits.isEmpty()) note("!! no shown view with id " + name);
        return hits.stream().filter(DeviceLauncher::onScreen).findFirst().orElse(hits.isEmpty() ? null : hits.get(0));
    }

    /** Moves a scrolling view (the one with the id, else the first on screen) on by most of its height, as a person scrolls down. */
    private void scroll(String id) {
        View v = !id.isEmpty() ? byId(id) : allViews().stream().filter(x -> (x instanceof ScrollView || x instanceof NestedScrollView) && onScreen(x)).findFirst().orElse(null);
        if (v == null) { note("!! nothing to scroll" + (id.isEmpty() ? "" : " at " + id)); return; }
        if (v instanceof androidx.viewpager2.widget.ViewPager2 pager) { pager.setCurrentItem(pager.getCurrentItem() + 1); return; } // a pager of pages: on to the next
        if (v instanceof androidx.viewpager.widget.ViewPager pager) { pager.setCurrentItem(pager.getCurrentItem() + 1); return; } // the same for the older pager
        if (!v.canScrollVertically(1) && v.canScrollHorizontally(1)) { v.scrollBy(v.getWidth() * 4 / 5, 0); return; } // a list that only scrolls sideways: along it
        v.scrollBy(0, v.getHeight() * 4 / 5);
    }

    /** Drags a finger down a SwipeRefreshLayout (the one with the id, else the first on screen), as a person pulls to refresh. */
    private void swipe(String id) {
        View v = !id.isEmpty() ? byId(id) : allViews().stream().filter(x -> x instanceof SwipeRefreshLayout && onScreen(x)).findFirst().orElse(null);
        if (!(v instanceof SwipeRefreshLayout s)) { note("!! nothing to pull to refresh" + (id.isEmpty() ? "" : " at " + id)); return; }
        float x = s.getWidth() / 2f, y0 = s.getHeight() * 0.1f, y1 = s.getHeight() * 0.8f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            s.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y0 + (y1 - y0) * Math.min(i, 10) / 10, 0));
            if (i < 11) pass();
        }
        note(s.isRefreshing() ? "   (pulled to refresh)" : "!! the pull did not start a refresh");
    }

    // ---- activities and time ----

    private Activity current() { return stack.getFirst().get(); }

    private void launch(Intent intent) throws Exception {
        ComponentName c = intent.getComponent();
        ResolveInfo ri = c == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (ri != null) c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        if (c == null || !c.getPackageName().equals(app.getPackageName())) { note("   -> leaves the app: " + intent); leftFor = intent; return; }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) destroy(stack.pop());
        ActivityController<? extends Activity> previous = stack.isEmpty() || stopped.contains(current()) ? null : stack.getFirst();
        if (previous != null) previous.pause();
        stack.push(Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), intent).setup());
        if (previous != null) { previous.saveInstanceState(new Bundle()).stop(); stopped.add(previous.get()); }
        stack.removeIf(a -> a != stack.getFirst() && a.get().isFinishing() && destroy(a));
    }

    private boolean destroy(ActivityController<? extends Activity> a) {
        if (!stopped.remove(a.get())) a.pause().stop();
        return a.destroy() != null;
    }

    /** Lets the app run until quiet (at least 600 ms, at most 3 s): main-looper tasks, network answers, activities started or finished. */
    private void settle() throws Exception {
        long start = System.currentTimeMillis();
        for (int quiet = 0; !stack.isEmpty(); ) {
            long t = System.currentTimeMillis() - start;
            if (t >= 3000 || t >= 600 && quiet >= 3) return;
            Thread.sleep(50);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requestsInFlight();
            pass();
            boolean moved = followActivities();
            quiet = busy || moved ? 0 : quiet + 1;
        }
    }

    /** Starts the activity the current one asked for, or goes back from a finishing one; true if either happened. */
    private boolean followActivities() throws Exception {
        Activity a = current();
        ShadowActivity.IntentForResult forResult = shadowOf(a).peekNextStartedActivityForResult();
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next != null) {
            boolean asks = forResult != null && forResult.intent.filterEquals(next);
            if (asks) shadowOf(a).getNextStartedActivityForResult();
            launch(next);
            if (asks && current() != a) resultFor.put(current(), next);
        }
        else if (!a.isFinishing()) return false;
        else {
            destroy(stack.pop());
            if (stack.isEmpty()) note("   (the app has closed)");
            else {
                stack.getFirst().restart().resume();
                stopped.remove(current());
                Intent asked = resultFor.remove(a); // as a device does, the screen that asked hears the result
                if (asked != null) shadowOf(current()).receiveResult(asked, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
        }
        return true;
    }

    /** 50 ms of the device's clock: due tasks run and frames are drawn. */
    private void pass() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }

    /** OkHttp names a thread "OkHttp <url>" while it runs a call. */
    private static boolean requestsInFlight() { return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")); }

    // ---- the screen ----

    /** The latest dialog still showing (ProgressDialog, AlertDialog, ...) over the current activity. */
    private Dialog dialog() {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        return shown.stream().filter(d -> d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == current())).findFirst().orElse(null);
    }

    /** The views of the showing dialog's window, then those of the activity's window. */
    private List<View> allViews() {
        Dialog d = dialog();
        List<View> out = d == null ? new ArrayList<>() : views(d.getWindow().getDecorView());
        out.addAll(views(current().getWindow().getDecorView()));
        return out;
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>(List.of(root));
        if (root instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i)));
        return out;
    }

    /** Shown and at least partly inside its window (not on another ViewPager page). Robolectric's WebView measures 0x0. */
    private static boolean onScreen(View v) {
        return v.isShown() && (v.getGlobalVisibleRect(new Rect()) || v instanceof WebView && v.getParent() instanceof View p && onScreen(p));
    }

    private void note(String line) { notes.add(line); }

    /** Prints the step's title line and what the step had to say; returns the current activity, if any. */
    private Activity header(int n, String step) {
        Activity a = stack.isEmpty() ? null : current();
        System.out.println("== " + (n == 0 ? "start" : "step " + n + ": " + step) + "  [" + (a == null ? "app closed" : a.getClass().getSimpleName()) + "]");
        notes.forEach(System.out::println);
        notes.clear();
        return a;
    }

    private void report(int n, String step) throws Exception {
        Activity a = header(n, step);
        Dialog d = a == null ? null : dialog();
        if (a != null) dump(a.getWindow().getDecorView(), "   ", "");
        if (d != null) dump(d.getWindow().getDecorView(), "   ", "[dialog] ");
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("   [toast] " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        if (a != null) System.out.println("   png: " + screenshot(n, step, a, d));
    }

    /** Prints the on-screen texts in tree order; a container with several children on screen indents them. */
    private static void dump(View v, String indent, String prefix) {
        if (!onScreen(v)) return;
        String line = describe(v);
        if (line != null) System.out.println(indent + prefix + line);
        if (!(v instanceof ViewGroup g) || v instanceof Spinner) return;
        List<View> kids = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) if (onScreen(g.getChildAt(i))) kids.add(g.getChildAt(i));
        for (View k : kids) dump(k, kids.size() > 1 ? indent + "  " : indent, prefix);
    }

    private static String describe(View v) {
        if (v instanceof WebView web) return "[web] " + shadowOf(web).getLastLoadedUrl();
        if (v instanceof Spinner s) return "[spinner] " + s.getSelectedItem();
        if (!(v instanceof TextView tv)) return null;
        String text = tv.getText().toString().trim().replace("\n", " | ");
        String off = tv.isEnabled() ? "" : "  (disabled)";
        if (v instanceof EditText) return "[edit] " + (text.isEmpty() && tv.getHint() != null ? "(" + tv.getHint() + ")" : text) + off;
        if (text.isEmpty()) return null;
        if (v instanceof CompoundButton c) return (c.isChecked() ? "[x] " : "[ ] ") + text + off;
        return (v instanceof Button ? "[button] " : "") + text + off;
    }

    /** Draws the activity's window, any dialog centred over it, and the address of a web view (which Robolectric leaves blank). */
    private File screenshot(int n, String step, Activity a, Dialog d) throws Exception {
        View decor = a.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) { // not laid out yet: a 1080x1920 screen
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        Rect r = new Rect();
        for (View v : views(decor)) {
            if (v instanceof WebView web && onScreen(v) && ((View) v.getParent()).getGlobalVisibleRect(r)) canvas.drawText(describe(web), r.left + 40, r.top + 80, paint);
        }
        if (d != null) {
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor((int) (lp.dimAmount * 255) << 24);
            View dv = d.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        String slug = step.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        File file = new File(shots, String.format("%02d-%s.png", n, slug.substring(0, Math.min(40, slug.length()))));
        try (OutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return file;
    }
}
