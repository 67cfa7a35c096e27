package com.free.pro.knife.flippy.bounty.master;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import gameserver.GameServer;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The game server's stand-in on the port the build reserved, and waiting on the client's calls. */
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

    private StandIn() {
    }
}
