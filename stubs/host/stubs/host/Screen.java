// Host side (not the app): stands in for the device's screen and keys under Robolectric. It starts activities
// the way the system would (following each startActivity: the covered activity stops, and restarts when it shows
// again), creates and starts the services the app starts, clicks views and dialog buttons, types, presses keys,
// advances the clock and shows the screen. Used by the start driver (Drive) and by the tests.
package stubs.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

public class Screen {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app sent to other apps (a browser, the installer, settings), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** The services the app started, by class name: each is created once and handed every start. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    public <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        ActivityController<? extends Activity> covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (covered != null) covered.pause();
        stack.add(c);
        c.setup();
        if (covered != null) covered.stop();
        return c.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        return services.containsKey(cls.getName()) ? (T) services.get(cls.getName()).get() : null;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the clock run for ms milliseconds in 10 ms steps, starting each activity the app asks for. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
        }
    }

    @SuppressWarnings("unchecked")
    void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) finishAll();
                start(cls, next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            try {
                if (c == null) services.put(name, c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            c.withIntent(service).startCommand(0, ++startId);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                if (!c.get().isDestroyed()) {
                    if (top) c.pause().stop();
                    c.destroy();
                }
                if (top && i > 0 && !stack.get(i - 1).get().isFinishing()) stack.get(i - 1).restart().resume();
            }
        }
    }

    private void finishAll() {
        for (ActivityController<? extends Activity> c : stack) if (!c.get().isDestroyed()) c.get().finish();
        follow();
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The open dialog's window, else the current activity's. */
    public View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** Finds a shown view by id name or by its text (the open dialog first). */
    public View find(String what) {
        View root = root();
        int id = current().getResources().getIdentifier(what, "id", current().getPackageName());
        if (id == 0) id = current().getResources().getIdentifier(what, "id", "android");
        View v = id != 0 ? root.findViewById(id) : null;
        return v != null ? v : first(root, f -> f instanceof TextView && what.equalsIgnoreCase(((TextView) f).getText().toString().trim()));
    }

    /** The first shown view under v, depth first, that matches. */
    private static View first(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), match);
                if (f != null) return f;
            }
        return null;
    }

    public void click(String what) {
        View v = find(what);
        if (v == null) throw new IllegalArgumentException("no view " + what);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            // A row of a list: the list reports the item click.
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        run(50);
    }

    /**
     * Touches the middle of a shown view as a finger would, through the window. Fails when the view has no size,
     * lies off the screen, or another view over it takes the touch.
     */
    public void tap(String what) {
        View v = find(what);
        if (v == null) throw new IllegalArgumentException("no view " + what);
        Rect shown = new Rect();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        if (v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(shown) || !shown.contains(x, y))
            throw new AssertionError(what + " is " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1] + ", shown " + shown);
        View root = v.getRootView();
        View taker = taker(root, x, y);
        if (taker == null || !(related(taker, v) || related(v, taker)))
            throw new AssertionError(what + " is under " + (taker == null ? "nothing that takes a touch" : safeName(taker) + " " + taker));
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        run(50);
    }

    /** The view that a touch at x, y of the window goes to: the topmost shown one there that takes touches. */
    private static View taker(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View t = taker(((ViewGroup) v).getChildAt(i), x, y);
                if (t != null) return t;
            }
        return v.isClickable() || v.isLongClickable() || v instanceof AdapterView ? v : null;
    }

    private static boolean related(View inner, View outer) {
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p == outer) return true;
        return false;
    }

    /** Types into the field with that id name, or with "-" into the first field shown (the open dialog first). */
    public void type(String what, String text) {
        ((EditText) (what.equals("-") ? first(root(), f -> f instanceof EditText) : find(what))).setText(text);
        run(10);
    }

    public void key(int code) {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent e = new KeyEvent(action, code);
            if (d != null) d.dispatchKeyEvent(e);
            else current().dispatchKeyEvent(e);
        }
        run(50);
    }

    /** The current activity's name and every visible text on the screen (its open dialog, then the last toast shown and the last intent sent to another app). */
    public String texts() {
        StringBuilder b = new StringBuilder(current().getClass().getSimpleName()).append('\n');
        collect(current().getWindow().getDecorView(), b);
        Dialog d = dialog();
        if (d != null) {
            b.append("[dialog]\n");
            collect(d.getWindow().getDecorView(), b);
        }
        if (ShadowToast.getLatestToast() != null) b.append("[last toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        if (!outside.isEmpty()) b.append("[last sent to another app] ").append(outside.get(outside.size() - 1).toUri(0)).append('\n');
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) {
            b.append("  ").append(safeName(v)).append(": [").append(((EditText) v).getHint()).append("]\n");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? safeName(v) : "";
            b.append("  ").append(id.isEmpty() ? "" : id + ": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Draws the screen (and an open dialog over it) into a PNG. Needs @GraphicsMode(NATIVE). */
    public File png(File file) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
