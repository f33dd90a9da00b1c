/*
 * Wraps a 1 to 255 byte payload as a tone, estimates its duration from the payload size, and sends
 * it through an Android Parcel as a length followed by the bytes.
 */
package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmevel.sdk.exceptions.InvalidTonePayloadException;

public class GarmevelDataTone extends GarmevelTone implements Parcelable
{
    private byte[] data;

    /**
     * Constructor for a Data tone. The payload must be 1 to 255 bytes long.
     * @param data the payload
     * @throws InvalidTonePayloadException if the payload is empty or longer than 255 bytes
     */
    public GarmevelDataTone(byte[] data) throws InvalidTonePayloadException {
        // A null array fails with a NullPointerException on data.length instead of this exception.
        if (data.length > 255 || data.length < 1){
            throw new InvalidTonePayloadException();
        }

        // The caller's array is kept, so later changes to it change this tone's payload.
        this.data = data;
    }

    public GarmevelDataTone(Parcel in)
    {
        // The length is written first, so the array can be sized before readByteArray fills it.
        // This path skips the 1 to 255 check.
        int byteSize = in.readInt();
        this.data = new byte[byteSize];
        in.readByteArray(this.data);
    }

    public byte[] getData()
    {
        return this.data;
    }

    @Override
    public long calculateToneDuration()
    {
        long prefixDuration = 1280;

        // 1280 plus 240 per byte. For example, 10 bytes give 1280 + 2400 = 3680, and the 255-byte
        // maximum gives 62480.
        return prefixDuration + (this.data.length * 6 * 40);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        dest.writeInt(this.data.length);
        dest.writeByteArray(this.data);
    }

    public static Parcelable.Creator<GarmevelDataTone> CREATOR = new Parcelable.Creator<GarmevelDataTone>()
    {
        @Override
        public GarmevelDataTone createFromParcel(Parcel source)
        {
            return new GarmevelDataTone(source);
        }

        @Override
        public GarmevelDataTone[] newArray(int arraySize)
        {
            return new GarmevelDataTone[arraySize];
        }
    };
}
