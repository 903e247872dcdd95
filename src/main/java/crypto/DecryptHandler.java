package crypto;

import security.CryptoException;

/**
 * Decryption operation: takes the input bytes and returns the decrypted result.
 */
public interface DecryptHandler {

    /**
     * Feeds encrypted bytes into the handler.
     *
     * @param bytes data to decrypt.
     * @return the handler to continue with.
     */
    DecryptHandler from(byte[] bytes);

    /**
     * Completes the decryption and returns the plaintext bytes.
     *
     * @return decrypted data.
     * @throws CryptoException if the underlying implementation throws.
     */
    byte[] to() throws CryptoException;
}
