// Stand-in backend for the app (local test server, not the real server): AES payload encryption shared with utils/EncryptionInterceptor.
package com.jaltetra.stub.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding, key = UTF-8 bytes of KEY, text = base64(IV || ciphertext). */
public final class Crypto {
    public static final String KEY = "jaltetra-local-stand-in-key-0001";
    private static final SecretKeySpec SPEC = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {}

    public static String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SPEC, new IvParameterSpec(iv));
            byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + ct.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(ct, 0, out, 16, ct.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws when the text is not a cipher text made with KEY. */
    public static String decrypt(String text) throws Exception {
        byte[] all = Base64.getDecoder().decode(text.trim());
        if (all.length < 32 || all.length % 16 != 0) throw new IllegalArgumentException("not a cipher text");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SPEC, new IvParameterSpec(all, 0, 16));
        return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
