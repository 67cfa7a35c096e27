/*
 * Round-trips JSON through DESUtils. It expects encrypt to give text with no '=', '+' or '/', and
 * decrypt to accept both that form and the same bytes re-encoded as standard Base64.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class DESUtilsTest {

    @Test
    public void encryptThenDecryptGivesTheInputInEitherAlphabet() {
        String json = "{\"user_token\":\"token-1\",\"country\":\"US\",\"note\":\"???>>>~~~\"}";
        String encrypted = DESUtils.encrypt(json);
        assertFalse(encrypted.contains("=") || encrypted.contains("+") || encrypted.contains("/"));
        assertEquals(json, DESUtils.decrypt(encrypted));
        // Decoding and re-encoding with commons-codec yields the standard alphabet with padding,
        // so decrypt has to handle both alphabets.
        String standard = Base64.encodeBase64String(Base64.decodeBase64(encrypted));
        assertEquals(json, DESUtils.decrypt(standard));
    }
}
