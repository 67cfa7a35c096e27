/*
 * Stand-in for IronSource's transform of the "md" (device) object of the global data: a copy with
 * every value turned to a string; null when there is no object or it is empty.
 */
package com.ironsource.environment.c;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class b {

    public static JSONObject a(JSONObject md) {
        if (md == null || md.length() == 0) return null;
        JSONObject out = new JSONObject();
        try {
            for (Iterator<String> keys = md.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, String.valueOf(md.get(key)));
            }
        } catch (JSONException e) {
            return null;
        }
        return out;
    }
}
