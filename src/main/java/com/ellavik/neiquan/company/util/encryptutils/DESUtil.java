/*
 * Encrypts and decrypts byte arrays with DES through the JCE; both directions share one cipher
 * setup.
 */
package com.ellavik.neiquan.company.util.encryptutils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

//DES/ECB/PKCS5Padding，密钥取字符串的前8个字节
public class DESUtil {

    public static byte[] encrypt(byte[] data, String key) {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, String key) {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    /**
     * A key shorter than 8 UTF-8 bytes, or ciphertext whose padding fails to check out on decrypt,
     * raises a security exception that is rethrown as IllegalStateException. Padding grows output
     * to the next multiple of 8: 13 bytes give 16 and 16 bytes give 24.
     */
    private static byte[] doFinal(int mode, byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
