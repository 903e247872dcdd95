/*
 * Encrypts text with RSA using PKCS#1 padding and a built-in public key, and returns the result as
 * Base64. encryptWithPublicKey gets the key text from buildPublicKeyString, decodes it from Base64
 * into an X.509 public key, encrypts the UTF-8 bytes, then removes newlines and backslashes from
 * the output. When any step throws, the stack trace is printed and an empty string is returned.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaEncryptionUtil {
    public static String encryptWithPublicKey(String originalText) {
        String encryptedText = "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            byte[] decode = Base64.decode(buildPublicKeyString(), 0);

            PublicKey keyFactory = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));

            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keyFactory);

            byte[] bytes = originalText.getBytes(StandardCharsets.UTF_8);

            // Flag 0 is Base64.DEFAULT, which breaks the output into lines; the replace calls
            // below remove those line breaks so the result is one line.
            encryptedText = Base64.encodeToString(cipher.doFinal(bytes), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText.replace("\n", "").replace("\\", "");
    }

    /**
     * Builds the Base64 key text by joining five pieces in a fixed order: the case-flipped first
     * 81 characters, the reversed segment, a literal, the pair-swapped characters, and a literal
     * tail.
     */
    public static String buildPublicKeyString() {
        StringBuilder sb = new StringBuilder();
        String str = "";
        // The first part is stored with inverted letter case
        for (int i = 0; i < 81; i++) {
            char charAt = "miibiJanbGKQHKIg9W0baqefaaocaq8amiibcGkcaqeaXqs1uwAwQCXsXarM8GBTuLLWgQBpU74GexDU/".charAt(i);
            str = Character.isLowerCase(charAt) ? str + Character.toUpperCase(charAt) : str + Character.toLowerCase(charAt);
        }
        StringBuilder originalHalf = new StringBuilder(
                "KQXWufO5tFO7E0hZxZZIPkWciZNkbjN9a4jR4Y5scH1ECMsQJvLoIba4Tl1LKSmRcnwz6GgmI9qpDI69MGvP/jx0khZqakFYF");
        String returnString = originalHalf.reverse().toString();
        // Swaps each pair of characters
        for (int i2 = 0; i2 <= 14; i2 += 2) {
            sb.append("rmNWq9lMJB4ZeR3C".charAt(i2 + 1));
            sb.append("rmNWq9lMJB4ZeR3C".charAt(i2));
        }
        return str + returnString + "/zdOvBdGrlNqDkLKd3Wy8L/" + sb
                + "/hGlTSmRM7zIDNhn8oKJQIRFjrZp3kgGRgoTleJFYvHhUr71oEAy6mFY2YnUMZCV9KqdFN9H1WwYckBAensuyXhr4bJPRUvuzbkY3fX01TAHG6zQUm/bfmyowp7Bvflri8pYSaYgWUddM62N6MG9/YBerUFR0m8NL9+YGGc3wIDAQAB";
    }
}
