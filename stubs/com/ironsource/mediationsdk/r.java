/*
 * Stand-in for IronSource's global data reader, which no registry serves: the members that b.kt
 * calls. The global data of a key is the system property "ironsource.<key>", a JSON object when it
 * reads as one, else the string; keys without a value are left out.
 */
package com.ironsource.mediationsdk;

import org.json.JSONException;
import org.json.JSONObject;

public class r {

    public r() {
    }

    public static JSONObject getDataByKeys(String[] keys) {
        JSONObject data = new JSONObject();
        for (String key : keys) {
            String value = System.getProperty("ironsource." + key);
            if (value == null) continue;
            try {
                data.put(key, value.trim().startsWith("{") ? new JSONObject(value) : value);
            } catch (JSONException e) {
                throw new IllegalArgumentException("ironsource." + key + ": " + e.getMessage(), e);
            }
        }
        return data;
    }
}
