/*
 * Wraps an ASCII text of 1 to 255 characters as a tone, estimates its duration from the character
 * count, and sends the text through an Android Parcel as one string.
 */
package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmevel.sdk.exceptions.InvalidTonePayloadException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class GarmevelTextTone extends GarmevelTone implements Parcelable
{
    private String text;

    /**
     * Constructor for a Text tone. The text must be ASCII and 1 to 255 bytes long.
     * @param text the payload
     * @throws InvalidTonePayloadException if the text is not ASCII, empty or longer than 255 bytes
     */
    public GarmevelTextTone(String text) throws InvalidTonePayloadException {
        // must be ASCII
        final CharsetEncoder asciiEncoder = Charset.forName("US-ASCII").newEncoder();

        // Any character outside ASCII, such as an accented letter, makes canEncode false, so the
        // constructor throws before the length test.
        if (!asciiEncoder.canEncode(text))
        {
            throw new InvalidTonePayloadException();
        }

        try {
            // After the ASCII check each character is one byte, so this is a limit of 1 to 255
            // characters. The empty string passes canEncode and is rejected here.
            if (text.getBytes("US-ASCII").length > 255 || text.length() < 1) {
                throw new InvalidTonePayloadException();
            }
        } catch (UnsupportedEncodingException e) {
            // US-ASCII is a charset every Java runtime must support, so this branch is not
            // expected to run.
            e.printStackTrace();
        }

        this.text = text;
    }

    public GarmevelTextTone(Parcel in)
    {
        // Rebuilt from the parcel without the ASCII and length checks of the other constructor.
        this.text = in.readString();
    }

    public String getText()
    {
        return this.text;
    }

    @Override
    public long calculateToneDuration()
    {
        long prefixDuration = 1280;

        // 1280 plus 240 per character. For example, "hello" gives 1280 + 5 × 240 = 2480.
        return prefixDuration + (this.text.length() * 6 * 40);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        // The whole text is one parcel string, so no length is written before it, unlike the data
        // tone.
        dest.writeString(this.text);
    }

    public static Parcelable.Creator<GarmevelTextTone> CREATOR = new Parcelable.Creator<GarmevelTextTone>()
    {
        @Override
        public GarmevelTextTone createFromParcel(Parcel source)
        {
            return new GarmevelTextTone(source);
        }

        @Override
        public GarmevelTextTone[] newArray(int arraySize)
        {
            return new GarmevelTextTone[arraySize];
        }
    };
}
