package app.helpers;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaEncryptor
{
  /**
   * Returns the input as Base64 RSA ciphertext with newlines and backslashes removed. Any failure
   * gives an empty string instead of an exception.
   */
  public static String encryptWithPublicKey(String inputData)
  {
    String encryptText,replacedText;
    try
    {
      byte[] decodedBytes = Base64.decode(getPublicKeyString(), 0);
      Intrinsics.checkNotNullExpressionValue(decodedBytes, "decode(...)");
      X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decodedBytes);
      PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(x509KeySpec);
      // PKCS#1 v1.5 padding limits the input to the key's modulus length minus 11 bytes. Longer
      // input fails and yields "".
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
      // 1 is Cipher.ENCRYPT_MODE.
      cipher.init(1, publicKey);
      byte[] inputBytes = inputData.getBytes(java.nio.charset.StandardCharsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(inputBytes, "getBytes(...)");
      byte[] encryptedBytes = cipher.doFinal(inputBytes);
      // Base64 flag 0 is DEFAULT, which inserts line breaks. These are removed below.
      encryptText = Base64.encodeToString(encryptedBytes, 0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      encryptText = "";
    }
    Intrinsics.checkNotNull(encryptText);
    replacedText = encryptText.replace("\n", "");
    return replacedText.replace("\\", "");
  }
  
  // Assembles the Base64 form of the X.509 public key from its stored parts.
  public static String getPublicKeyString() {
    boolean enabled = unnamed.AppConstants.enabled;
    String keyPart1 = "";
    for (int i = 0; i <= 80; i++) {
      char c = "miibiJanbGKQHKIg9W0baqefaaocaq8amiibcGkcaqeaXqs1uwAwQCXsXarM8GBTuLLWgQBpU74GexDU/".charAt(i);
      // Flips the case of each of the first 81 characters.
      char toggledChar = Character.isLowerCase(c) ? Character.toUpperCase(c) : Character.toLowerCase(c);
      keyPart1 = new StringBuilder(keyPart1).append(toggledChar).toString();
    }

    String keyPart2 = hiddenStep("KQXWufO5tFO7E0hZxZZIPkWciZNkbjN9a4jR4Y5scH1ECMsQJvLoIba4Tl1LKSmRcnwz6GgmI9qpDI69MGvP/jx0khZqakFYF").toString();
    String keyPart3 = "";
    for (int i = 0; i <= 14; i += 2) {
      // Swaps each adjacent pair of characters, so "abcd" becomes "badc".
      keyPart3 = new StringBuilder(new StringBuilder(keyPart3).append("rmNWq9lMJB4ZeR3C".charAt(i + 1)).toString()).append("rmNWq9lMJB4ZeR3C".charAt(i)).toString();
    }

    String keyPart4 = "/zdOvBdGrlNqDkLKd3Wy8L/";
    String keyPart5 = "/hGlTSmRM7zIDNhn8oKJQIRFjrZp3kgGRgoTleJFYvHhUr71oEAy6mFY2YnUMZCV9KqdFN9H1WwYckBAensuyXhr4bJPRUvuzbkY3fX01TAHG6zQUm/bfmyowp7Bvflri8pYSaYgWUddM62N6MG9/YBerUFR0m8NL9+YGGc3wIDAQAB";

    // The order of the parts matters: part 4 comes before part 3.
    return keyPart1 + keyPart2 + keyPart4 + keyPart3 + keyPart5;
  }

  /**
   * The second key part goes through a step of the code that hides the key (a helper the first
   * commit names only as F8.f_2.o); it is not rebuilt, so the key is never assembled and
   * encryptWithPublicKey answers "" (its failure path). The sign-in stand-in doesn't read the
   * payload (README).
   */
  private static CharSequence hiddenStep(String part) {
    throw new UnsupportedOperationException("the key's hidden step is not rebuilt");
  }

  /** The name ClickRouter's restore-access request calls: the same as encryptWithPublicKey. */
  public static String encrypt(String inputData)
  {
    return encryptWithPublicKey(inputData);
  }
}
