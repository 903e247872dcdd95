package crypto;

import security.CryptoException;

/**
 * Encryption operation: takes the input bytes and returns the encrypted result.
 */
public interface EncryptHandler {

    /**
     * Adds payload data to be encrypted.
     *
     * @param bytes plaintext to encrypt.
     * @return the handler to continue with.
     */
    EncryptHandler from(byte[] bytes);

    /**
     * Produces the encrypted payload.
     *
     * @return encrypted bytes.
     * @throws CryptoException when the underlying implementation fails.
     */
    byte[] to() throws CryptoException;
}
