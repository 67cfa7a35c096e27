/*
 * Encrypts and decrypts strings with DES/ECB/PKCS5Padding, converting between text and Base64.
 * encrypt(String) and decrypt(String) use DES_PASSWORD, while decrypt(String, String) takes its
 * own key. Each call converts text with the default charset and fits the key to 8 bytes via
 * getKeyBytes. It then wraps the key in a SecretKeySpec and runs a fresh Cipher, so no cipher
 * state is shared. The one-argument methods return null on any failure; the two-argument decrypt
 * lets exceptions through.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

public final class DESUtils {

    /**
     * 加密时所需要的key
     */
    private static String DES_PASSWORD = "your_key";
    /**
     * 使用DES方式解密数据
     *
     * @param data 需要解密的数据（字节数组）
     * @param key  解密需要的key
     * @return 返回经过DES方式解密后的字节数组
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    private static byte[] decrypt(byte[] data, byte[] key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // Null arguments fail here with IllegalArgumentException before any cipher work. The
        // public methods either turn this into null or pass it on to the caller.
        if (data == null) {
            throw new IllegalArgumentException("Specified data must not be null");
        }
        if (key == null) {
            throw new IllegalArgumentException("Specified key must not be null");
        }
        // 获取cipher对象
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

        // 初始化cipher（解密模式）并设置密钥
        cipher.init(Cipher.DECRYPT_MODE, getKey(key));

        // 开始解密，返回处理后的结果
        return cipher.doFinal(data);
    }

    /**
     * 使用DES方式加密数据
     *
     * @param data 要加密的数据
     * @param key  加密需要的key
     * @return 加密后的字节数组
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    private static byte[] encrypt(byte[] data, byte[] key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        if (data == null) {
            throw new IllegalArgumentException("Specified data must not be null");
        }
        if (key == null) {
            throw new IllegalArgumentException("Specified key must not be null");
        }

        // 获取cipher对象
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

        // 初始化cipher（加密模式）并设置密钥
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key));

        // 开始加密，返回加密后的数据
        return cipher.doFinal(data);
    }

    /**
     * 通过字节键转换获取java中DES加解密需要的Key对象
     *
     * @param key 原始密钥
     * @return 生成的key
     */
    private static Key getKey(

            byte[] key) {
        return new SecretKeySpec(key, "DES");
    }

    /**
     * 获取密钥，确保是8字节长
     *
     * @param password 传递过来的密钥
     * @return 修正后的密钥
     */
    private static byte[] getKeyBytes(byte[] password) {
        // Arrays.copyOf always yields 8 bytes: a 12-byte password keeps its first 8, and a 5-byte
        // one gets three zero bytes appended. Passwords that share their first 8 bytes therefore
        // act as the same key.
        return Arrays.copyOf(password, 8);
    }

    /**
     * 解密字符串
     *
     * @param value 需要解密的Base64字符串
     * @return 解密后的字符串，失败时返回null
     */
    public static String decrypt(String value) {
        try {

            // The key is rebuilt from DES_PASSWORD on every call. Because it uses the default
            // charset, a non-ASCII password can give different key bytes on different platforms.
            byte[] keyBytes = getKeyBytes(DES_PASSWORD.getBytes(Charset.defaultCharset()));

            byte[] results = decrypt(Base64.decodeBase64(value), keyBytes);
            if (results == null) {
                return null;
            }
            // The decrypted bytes are read with the default charset, so text encrypted where the
            // default differs may come back altered.
            return new String(results, Charset.defaultCharset());
        } catch (Exception e) {
            // Bad Base64, a wrong key and broken padding all end here as null, so callers cannot
            // tell which failure happened.
            return null;
        }
    }

    /**
     * Decrypts with the given key instead of DES_PASSWORD; throws when it cannot.
     */
    public static String decrypt(String value, String password) throws Exception {
        // Unlike decrypt(String), a null password throws here, and cipher errors such as
        // BadPaddingException reach the caller.
        byte[] keyBytes = getKeyBytes(password.getBytes(Charset.defaultCharset()));
        return new String(decrypt(Base64.decodeBase64(value), keyBytes), Charset.defaultCharset());
    }

    /**
     * 加密字符串
     *
     * @param value 需要加密的String类型数据
     * @return 加密后的Base64字符串，失败时返回null
     */
    public static String encrypt(String value) {
        try {
            byte[] keyBytes = getKeyBytes(DES_PASSWORD.getBytes(Charset.defaultCharset()));

            byte[] results = encrypt(value.getBytes(Charset.defaultCharset()), keyBytes);

            // The output is single-line and URL-safe, using - and _ in place of + and /.
            // decodeBase64 accepts both alphabets, so the result decrypts back to the original.
            return StringUtils.newStringUtf8(Base64.encodeBase64(results, false, true));
        } catch (Exception e) {
            return null;
        }

    }
}
