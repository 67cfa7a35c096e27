/*
 * Checks the token global data read from system properties, and when its md object is replaced and
 * when it is kept.
 */
package com.ironsource.environment.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class bTest {

    @Test
    public void theGlobalDataOfTheTokenKeysHasMdReplacedOnlyWhenTheTransformGivesOne() throws Exception {
        // The stubbed reader parses a value that starts with { as a JSON object and keeps any
        // other value as a string.
        System.setProperty("ironsource.md", "{\"api\":35}");
        System.setProperty("ironsource.appKey", "key-1");
        JSONObject data = new b().a();
        assertEquals("key-1", data.getString("appKey"));
        assertEquals("35", data.getJSONObject("md").get("api"));

        JSONObject empty = new JSONObject().put("md", new JSONObject());
        JSONObject md = empty.getJSONObject("md");
        // An empty md makes the stubbed transform return null, so the same md object must come
        // back.
        assertSame(md, b.a(empty).getJSONObject("md"));
        assertFalse(b.a(new JSONObject().put("appKey", "key-1")).has("md"));
    }
}
