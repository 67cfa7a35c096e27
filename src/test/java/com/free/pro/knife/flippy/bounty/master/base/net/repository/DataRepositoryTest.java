/*
 * Sends lottery addresses through DataRepository to the GameServer returned by StandIn.server()
 * and checks the LiveData answer. A complete address is stored and answered with true; one whose
 * third argument is empty is answered with false and not stored.
 */
package com.free.pro.knife.flippy.bounty.master.base.net.repository;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MediatorLiveData;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.AddressBean;
import gameserver.GameServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    @Test
    public void theLotteryAddressReachesTheServerAndARefusalReportsFalse() throws Exception {
        GameServer server = StandIn.server();
        // The count is read first because the server is shared across tests and may already hold
        // addresses; the new entry must land at index before.
        int before = server.addresses.size();
        MediatorLiveData<Boolean> taken = new MediatorLiveData<>();
        DataRepository.getInstance().submitAddress(new AddressBean(1, "Ann Lee", "5550100", "1 Main St"), taken);
        // The answer arrives asynchronously in the LiveData, so the test waits for a value instead
        // of reading one immediately.
        StandIn.await(() -> taken.getValue() != null);
        assertEquals(true, taken.getValue());
        assertEquals(before + 1, server.addresses.size());
        assertEquals("Ann Lee", server.addresses.get(before).get("name").getAsString());

        MediatorLiveData<Boolean> refused = new MediatorLiveData<>();
        DataRepository.getInstance().submitAddress(new AddressBean(1, "Ann Lee", "", "1 Main St"), refused);
        StandIn.await(() -> refused.getValue() != null);
        assertEquals(false, refused.getValue());
        // After the refusal the server's address count is still before + 1, so nothing was added.
        assertEquals(before + 1, server.addresses.size());
    }
}
