package com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64 for DESUtils: decodes the standard and the URL-safe alphabet, padded or not.
 */
public class NetBase64 {

    public static byte[] decodeBase64(String data) {
        return Base64.decodeBase64(data);
    }

    /**
     * @param urlSafe '-' and '_' instead of '+' and '/', and no padding
     */
    public static byte[] encodeBase64(byte[] data, boolean isChunked, boolean urlSafe) {
        return Base64.encodeBase64(data, isChunked, urlSafe);
    }
}
