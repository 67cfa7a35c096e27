package com.free.pro.knife.flippy.bounty.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.unity3d.player.UnityPlayer;
import gameserver.GameServer;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program under Robolectric, with the game server's stand-in, on a phone with the store
 * app: launches the manifest's launcher activity (or the one of -Dapp.activity), then performs
 * the actions of -Dapp.actions, separated by ';':
 * click:ID_OR_TEXT, type:ID=TEXT, swipe:ID, back, wait:SECONDS.
 * The actions come at a person's pace, at least TAP_MILLIS of wall time apart. After each action the
 * main looper runs a few seconds on, with frames only as the clock moves, started activities and
 * shown dialogs are followed, and the top screen is printed as a view tree, then new toasts and Unity
 * messages.
 * Not matched by surefire's default includes, so the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toastsSeen;
    private int messagesSeen;
    private long lastAction;

    /** The wall time between two actions, as a person taps. */
    private static final long TAP_MILLIS = 600;

    /** Starts the game server's stand-in on a free loopback port and points the client at it. */
    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(new File("stubs/gameserver"));
        server.start(0);
        System.setProperty("reward.base.url", server.baseUrl());
        System.setProperty("stat.base.url", server.baseUrl());
        System.setProperty("net.time.url", server.baseUrl());
        System.out.println("game server stand-in at " + server.baseUrl());
        Result r = new JUnitCore().run(AppLauncher.class);
        System.out.println("\ngame server received: " + server.paths);
        server.stop();
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // the host plays no sound: every sound the app opens is a short silent one
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        // frames come only as the clock moves, also while an activity is set up: endless animations
        // (reward lights, a pulsing milestone) would keep the looper's idle() busy for ever
        ShadowChoreographer.setPaused(true);
        Context ctx = RuntimeEnvironment.getApplication();
        // a player's phone: the store app is installed
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(ctx.getPackageManager()).installPackage(store);
        // the launcher activity, or the one that -Dapp.activity names, as a developer opens it
        String name = System.getProperty("app.activity", "");
        Intent intent = name.isEmpty() ? ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
                : new Intent().setClassName(ctx, name);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start " + cls.getName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle(2);
        for (String action : System.getProperty("app.actions", "").split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println("\n> " + action);
            pace();
            String result = perform(action);
            if (result != null) System.out.println(result);
            settle(action.startsWith("wait:") ? 0 : 3);
        }
    }

    /**
     * Waits until a person's tap has passed since the last action: the double-tap guard
     * (AppUtils.isFastDoubleClick) drops what comes within 500 ms of wall time.
     */
    private void pace() throws InterruptedException {
        long wait = lastAction + TAP_MILLIS - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        lastAction = System.currentTimeMillis();
    }

    private String perform(String action) {
        int colon = action.indexOf(':');
        String verb = colon < 0 ? action : action.substring(0, colon);
        String arg = colon < 0 ? "" : action.substring(colon + 1);
        switch (verb) {
            case "click": {
                View v = find(arg);
                if (v == null) return "cannot click " + arg + ": not on screen";
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                return v.performClick() ? null : "click on " + arg + " did nothing";
            }
            case "type": {
                int eq = arg.indexOf('=');
                View v = eq < 0 ? null : find(arg.substring(0, eq));
                if (!(v instanceof EditText)) return "cannot type into " + arg + ": no such field on screen";
                ((EditText) v).setText(arg.substring(eq + 1));
                return null;
            }
            case "swipe": {
                View v = find(arg);
                if (v == null) return "cannot swipe " + arg + ": not on screen";
                swipe(v);
                return null;
            }
            case "back": {
                Dialog d = topDialog();
                if (d != null) d.onBackPressed();
                else stack.peek().get().onBackPressed();
                return null;
            }
            case "wait":
                try {
                    StandIn.run(Long.parseLong(arg.trim()) * 1000);
                } catch (NumberFormatException e) {
                    return "cannot wait " + arg + ": not a number of seconds";
                }
                return null;
            default:
                return "unknown action " + action;
        }
    }

    /** Sweeps a finger across the view, row by row, from its top left to its bottom right. */
    private static void swipe(View v) {
        long t = SystemClock.uptimeMillis();
        int w = Math.max(v.getWidth(), 1), h = Math.max(v.getHeight(), 1);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int row = 0; row <= 10; row++) {
            for (int col = 0; col <= 10; col++) {
                float x = w * (row % 2 == 0 ? col : 10 - col) / 10f, y = h * row / 10f;
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + row * 11 + col, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, w, h, 0));
    }

    /** A view of the top dialog, else of the top activity, by id name or by its text. */
    private View find(String key) {
        Dialog d = topDialog();
        View found = d == null ? null : find(d.getWindow().getDecorView(), key);
        return found != null ? found : find(stack.peek().get().getWindow().getDecorView(), key);
    }

    private static View find(View root, String key) {
        Context ctx = root.getContext();
        int id = ctx.getResources().getIdentifier(key, "id", ctx.getPackageName());
        if (id == 0) id = ctx.getResources().getIdentifier(key, "id", "android");
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return findText(root, key);
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    /** Runs the looper on, follows started and finished activities, and prints the top screen. */
    @SuppressWarnings("unchecked")
    private void settle(int seconds) throws Exception {
        for (int round = 0; round < 10; round++) {
            StandIn.run(seconds * 1000L);
            Activity top = stack.peek().get();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) System.out.println("started " + next);
            if (next != null && next.getComponent() != null) {
                System.out.println("started " + next.getComponent().getClassName());
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                stack.push(Robolectric.buildActivity(cls, next).setup());
                continue;
            }
            if (top.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.pop();
                System.out.println("finished " + top.getClass().getName());
                Activity below = stack.peek().get();
                shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                done.pause().stop().destroy();
                stack.peek().resume();
                continue;
            }
            if (top.isFinishing()) {
                System.out.println("finished " + top.getClass().getName() + ": the program has no screen left");
            }
            break;
        }
        Activity top = stack.peek().get();
        System.out.println("screen " + top.getClass().getSimpleName() + ":");
        dump(top.getWindow().getDecorView(), 1);
        Dialog d = topDialog();
        if (d != null) {
            System.out.println("dialog " + d.getClass().getSimpleName() + ":");
            dump(d.getWindow().getDecorView(), 1);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            if (t.getView() != null) {
                System.out.println("toast:");
                dump(t.getView(), 1);
            } else {
                System.out.println("toast \"" + (toastsSeen == toasts.size() - 1 ? ShadowToast.getTextOfLatestToast() : "") + "\"");
            }
        }
        for (; messagesSeen < UnityPlayer.sentMessages.size(); messagesSeen++) {
            System.out.println("to the game: " + UnityPlayer.sentMessages.get(messagesSeen));
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() == View.GONE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() == View.INVISIBLE) sb.append(" (invisible)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
