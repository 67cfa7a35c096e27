/*
 * Builds a JSONObject from r.getDataByKeys for the key list from a.a(). The companion function
 * replaces "md" in place when com.ironsource.environment.c.b.a returns non-null.
 */
package com.ironsource.environment.f

import com.ironsource.mediationsdk.r
import org.json.JSONObject

class b {
    val mTokenKeyList: Array<String> = a.a()
    private val mGlobalDataReader: r = r()
    fun a(): JSONObject {
        var dataByKeys = r.getDataByKeys(mTokenKeyList)
        return a(dataByKeys)
    }

    companion object {
        @JvmStatic
        fun a(globalData: JSONObject): JSONObject {
            val md = com.ironsource.environment.c.b.a(globalData.optJSONObject("md"))
            if (md != null) {
                globalData.put("md", md)
            }
            return globalData
        }
    }
}
