/*
 * Abstract event that keeps only a lowercase hex SHA-256 digest of its raw bytes as payload, not
 * the bytes themselves. The constructor hashes and then hex-encodes; parceling appends payload
 * after the base fields.
 */
package com.garmevel.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public abstract class IntLogEventHashedPayload extends IntLogEvent implements Parcelable {

    public String payload;

    public IntLogEventHashedPayload(@NotNull String type, @NotNull byte[] bytes, @NotNull DateTime createdAt, String installId)
    {
        super(type, createdAt, installId);

        byte[] hash = hashData(bytes);
        this.payload = bytesToHex(hash);
    }

    public IntLogEventHashedPayload(Parcel src) {
        super(src);

        this.payload = src.readString();
    }

    /**
     * Returns the 32-byte SHA-256 digest of the whole array.
     */
    static byte[] hashData(byte[] data) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        digest.update(data);
        return digest.digest();
    }

    protected static final char[] hexArray = "0123456789abcdef".toCharArray();
    /**
     * Writes two characters per byte, high nibble first, so a 32-byte digest becomes 64
     * characters. Example: byte -91 gives v = 165, 165 >>> 4 = 10 for 'a' and 165 & 0x0F = 5 for
     * '5', so "a5".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking undoes sign extension; without it a negative byte shifted right would index
            // far past the 16-entry table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.payload);
    }
}
