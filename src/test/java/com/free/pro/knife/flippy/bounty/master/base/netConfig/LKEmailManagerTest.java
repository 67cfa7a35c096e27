/*
 * Sends an email address through LKEmailManager and checks both answers its listener can hear:
 * true when the server records the address, and false while the server is stopped.
 */
package com.free.pro.knife.flippy.bounty.master.base.netConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.StandIn;
import gameserver.GameServer;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LKEmailManagerTest {

    @Test
    public void anEmailReachesTheServerAndTheListenerHearsTheResult() throws Exception {
        GameServer server = StandIn.server();
        AtomicReference<Boolean> result = new AtomicReference<>();
        LKEmailManager.getInstance().email("player@example.com", result::set);
        StandIn.await(() -> result.get() != null);
        assertTrue(result.get());
        assertTrue(server.emails.contains("player@example.com"));

        // The port is read before stopping so the finally block restarts the server on the same
        // port for the tests that follow.
        int port = Integer.getInteger("standin.port");
        server.stop();
        try {
            AtomicReference<Boolean> offline = new AtomicReference<>();
            LKEmailManager.getInstance().email("late@example.com", offline::set);
            StandIn.await(() -> offline.get() != null);
            assertEquals(false, offline.get());
        } finally {
            server.start(port);
        }
    }
}
