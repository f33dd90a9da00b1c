/*
 * Keeps an AES key in the Android keystore under one alias and uses it to turn strings into Base64
 * ciphertext and back. The constructor loads the keystore and either creates the key (CBC, PKCS7
 * padding, user authentication required, random IV enforced) or reads the stored one. Callers
 * obtain a cipher from getEncryptionCipher or getDecryptionCipher, which must be authorized by the
 * user before use, then pass it to encrypt or decrypt. When a key proves invalid its alias entry
 * is deleted and null is returned, so the next construction generates a new key.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.dalnoren.mcclient.MyMadrid.logger.Logger;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Generating keystore keys with KeyGenParameterSpec needs API 23.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
class KeyStoreManagerApi23 implements KeyStoreManager {
    private static final String TAG = "KeyStoreManagerApi23";

    private static final String ENCODING = "UTF-8";
    private static final String AndroidKeyStore = "AndroidKeyStore";
    private KeyStore mKeyStore;
    /**
     * Stays null when the stored key cannot be recovered; the cipher getters then return null.
     */
    private SecretKey mSecretKey;
    private String mKeyAlias;

    KeyStoreManagerApi23(String keyAlias) throws Exception {
        mKeyAlias = keyAlias;
        try {
            mKeyStore = KeyStore.getInstance(AndroidKeyStore);
            // The Android keystore is opened with load(null), as it has no file or password.
            mKeyStore.load(null);

            boolean containsAlias = mKeyStore.containsAlias(keyAlias);

            if (!containsAlias) {
                final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, AndroidKeyStore);

                // Randomized encryption makes the keystore choose the IV, so encrypt reads it from
                // the cipher rather than supplying one.
                final KeyGenParameterSpec keyInfo = new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setRandomizedEncryptionRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build();

                keyGenerator.init(keyInfo);
                mSecretKey = keyGenerator.generateKey();
            } else {
                // Keystore keys have no password, hence the null.
                mSecretKey = (SecretKey) mKeyStore.getKey(keyAlias, null);
            }

        } catch (UnrecoverableKeyException unrecoverableError) {
            // Only this exception is handled; deleting the entry lets the next construction
            // generate a fresh key, while this instance keeps a null key. Other failures propagate
            // out of the constructor.
            Logger.getInstance().d(TAG, "Unable to create keystore for alias " + keyAlias);
            mKeyStore.deleteEntry(keyAlias);
        }
    }

    @Override
    public EncryptedMessage encrypt(Cipher cipher, String plainText) {
        Logger.getInstance().d(TAG, "Encrypting text");

        try {
            // The IV is read after init because the keystore generated it; it travels with the
            // ciphertext for getDecryptionCipher.
            byte[] iv = cipher.getIV();
            String strIv = Base64.encodeToString(iv, Base64.DEFAULT);
            // A 5-byte UTF-8 plaintext pads to one 16-byte block, which Base64 turns into 24
            // characters plus the newline that DEFAULT appends.
            byte[] encrypted = cipher.doFinal(plainText.getBytes(ENCODING));
            String strEncrypted = Base64.encodeToString(encrypted, Base64.DEFAULT);
            return new EncryptedMessage(strEncrypted, strIv);

        } catch (Exception ex) {
            Logger.getInstance().d(TAG, "Error at encrypt " + ex.getMessage());
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    public String decrypt(Cipher cipher, String encryptedText) {
        Logger.getInstance().d(TAG, "Decrypting text");

        String outputString = null;
        try {
            // Expects the Base64 text produced by encrypt; a decode or cipher failure leaves the
            // result null.
            byte[] encrypted = Base64.decode(encryptedText, Base64.DEFAULT);
            byte[] output = cipher.doFinal(encrypted);
            outputString = new String(output, ENCODING);

        } catch (Exception ex) {
            Logger.getInstance().d(TAG, "Error at decrypt " + ex.getMessage());
            ex.printStackTrace();
        }

        return outputString;
    }

    @Override
    public Cipher getEncryptionCipher() {
        Cipher encryptCipher =  null;
        try {
            // The transformation must match the block mode and padding the key was generated with.
            encryptCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            encryptCipher.init(Cipher.ENCRYPT_MODE, mSecretKey);

        } catch (InvalidKeyException e) {
            encryptCipher = null;
            //An InvalidKeyException will be thrown if fingerprint has changed, deleting the keystore
            Logger.getInstance().d(TAG, "InvalidKeyException: the key has been invalidated by new fingerprint enrollment");
            try {
                mKeyStore.deleteEntry(mKeyAlias);
            } catch (KeyStoreException e1) {
                Logger.getInstance().d(TAG, "Could not delete the key");
                e1.printStackTrace();
            }

        } catch (Exception ex) {
            encryptCipher = null;
            ex.printStackTrace();
        }

        return encryptCipher;
    }

    @Override
    public Cipher getDecryptionCipher(String ivTex) {
        Cipher decryptCipher = null;

        try {
            decryptCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // ivTex must be the Base64 IV saved at encryption; a null ivTex throws inside the try
            // and ends in the generic catch, returning null.
            final IvParameterSpec spec = new IvParameterSpec(Base64.decode(ivTex.getBytes(), Base64.DEFAULT));
            decryptCipher.init(Cipher.DECRYPT_MODE, mSecretKey, spec);

        } catch (InvalidKeyException e) {
            decryptCipher = null;
            //An InvalidKeyException will be thrown if fingerprint has changed, deleting the keystore
            Logger.getInstance().d(TAG, "InvalidKeyException: the key has been invalidated by new fingerprint enrollment");
            try {
                mKeyStore.deleteEntry(mKeyAlias);
            } catch (KeyStoreException e1) {
                Logger.getInstance().d(TAG, "Could not delete the key");
                e1.printStackTrace();
            }

        } catch (Exception ex) {
            decryptCipher = null;
            ex.printStackTrace();
        }

        return decryptCipher;
    }
}
