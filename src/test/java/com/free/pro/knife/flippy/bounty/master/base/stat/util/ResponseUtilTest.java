/*
 * Feeds ResponseUtil server envelopes whose content is DES-encrypted JSON. It checks how content
 * that does not decrypt is handled, how JSON without the expected fields is handled, and how inner
 * ads are ordered by priority.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt.DESUtils;
import com.free.pro.knife.flippy.bounty.master.base.unity.InnerAdBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseUtilTest {

    /** A successful answer carrying that content, as the server's envelope holds it. */
    private static ResponseDTO success(String content) {
        // Builds the envelope as JSON and lets Gson map it, so the DTO is filled the way a parsed
        // server response would be.
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", ResponseDTO.CODE_SUCCESS);
        envelope.addProperty("content", content);
        return new Gson().fromJson(envelope, ResponseDTO.class);
    }

    @Test
    public void aSuccessThatDoesNotDecryptOrLacksItsListsIsNoConfigAndNoIds() {
        // Content that is not DES text yields null, while an encrypted empty object still yields a
        // config.
        assertNull(ResponseUtil.getRewardConfigBean(success("not des")));
        assertNotNull(ResponseUtil.getRewardConfigBean(success(DESUtils.encrypt("{}"))));

        // Both undecryptable content and an object with no id list give an empty list, never null,
        // since isEmpty is called on the result.
        assertTrue(ResponseUtil.getSuccRewardRequestIds(success("not des")).isEmpty());
        assertTrue(ResponseUtil.getSuccRewardRequestIds(success(DESUtils.encrypt("{\"bonus\":1.5}"))).isEmpty());
    }

    @Test
    public void innerAdsOfEqualPriorityKeepTheOrderServedBehindHigherOnes() {
        // Priorities 1, 1 and 5 come back as ids 3, 1, 2: the higher priority comes first and ties
        // keep their served order, as a stable descending sort gives.
        List<InnerAdBean> ads = ResponseUtil.getInnerAdBeans(DESUtils.encrypt(
                "[{\"id\":1,\"priority\":1},{\"id\":2,\"priority\":1},{\"id\":3,\"priority\":5}]"));
        assertEquals(3, ads.get(0).getId());
        assertEquals(1, ads.get(1).getId());
        assertEquals(2, ads.get(2).getId());
    }
}
