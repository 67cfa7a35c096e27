package com.free.pro.knife.flippy.bounty.master;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import gameserver.GameServer;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The game server's stand-in on the port the build reserved, letting time pass for the client, and
 * laying out a list whose rows a test reads.
 */
public final class StandIn {

    private static GameServer server;

    public static synchronized GameServer server() throws IOException {
        if (server == null) {
            server = new GameServer(new File("stubs/gameserver"));
            server.start(Integer.getInteger("standin.port"));
        }
        return server;
    }

    /** Runs the main looper, where Retrofit delivers its answers, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** How often the started server was asked for the path. */
    public static long requests(String path) {
        return server.paths.stream().filter(path::equals).count();
    }

    /** How many statistics events of that name the started server received. */
    public static long events(String event) {
        synchronized (server.stats) {
            return server.stats.stream().filter(s -> s.has("event") && event.equals(s.get("event").getAsString())).count();
        }
    }

    /**
     * Lets time pass on the main looper in 50 ms steps: one long idleFor runs a chain of delayed
     * posts (frames, rounds, steps) only one link far.
     */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lays out the list on a 1080 x 1920 screen, so that its adapter binds the rows that show. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private StandIn() {
    }
}
