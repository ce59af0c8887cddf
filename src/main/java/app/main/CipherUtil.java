package app.main;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key made from the SHA-256 of a text key, as Base64 text. The same plain text and key
 * always give the same cipher text, so encoded names can be looked up. The flag picks URL-safe
 * Base64.
 */
public class CipherUtil {

    public static String encode(String key, String plain, boolean urlSafe) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, base64Flags(urlSafe));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String decode(String key, String cipher, boolean urlSafe) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipher, base64Flags(urlSafe)));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Base64 text from the server to a UTF-8 string. */
    public static String convert(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }

    public static int base64Flags(boolean urlSafe) {
        return urlSafe ? Base64.NO_WRAP | Base64.URL_SAFE : Base64.NO_WRAP;
    }
}
