package msub.mupi.channel.Util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import msub.mupi.channel.R;
import msub.mupi.channel.helper.MyApplication;

/**
 * Decrypts what the backend sends encrypted: Base64 of AES/ECB/PKCS5Padding under the aes_key
 * setting, so one plaintext always gives one ciphertext.
 */
public class AesEncryptDecrypt {

    /**
     * Null stays null; text that is not such a ciphertext comes back unchanged.
     */
    public static String getDecryptedString(String data) {
        if (data == null) return null;
        try {
            // The key is the UTF-8 bytes of aes_key, so it must come to 16, 24 or 32 bytes. Any
            // other length fails init, and the input is returned unchanged.
            byte[] key = MyApplication.context.getString(R.string.aes_key).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            // Invalid Base64 throws IllegalArgumentException and bad padding throws a
            // GeneralSecurityException. The catch below returns the input for both.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return data;
        }
    }
}
