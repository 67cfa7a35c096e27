package com.free.pro.knife.flippy.bounty.master.base.util;

import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt.DESUtils;

public class DesUtils {

    /**
     * Decrypts with the given key; throws when the data cannot be decrypted.
     */
    public static String decrypt(String data, String key) throws Exception {
        return DESUtils.decrypt(data, key);
    }
}
