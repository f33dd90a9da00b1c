/*
 * Immutable pairing of a Glide Encoder with a data class, both stored exactly as given.
 */
package app.glide.registry;

import com.bumptech.glide.load.Encoder;

public final class EncoderEntry {

    public final Class dataClass;

    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
