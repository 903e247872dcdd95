package crypto;

import security.CryptoException;

/**
 * Factory interface that yields instances able to encrypt or decrypt data.
 */
public interface CipherHandlers {

    /**
     * Returns a decryptor.
     *
     * @return decryptor instance.
     * @throws CryptoException if the decryption handler cannot be provided.
     */
    DecryptHandler getDecryptHandler() throws CryptoException;

    /**
     * Returns an encryptor.
     *
     * @return encryptor instance.
     * @throws CryptoException if the encryption handler cannot be provided.
     */
    EncryptHandler getEncryptHandler() throws CryptoException;
}
