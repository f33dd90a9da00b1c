/*
 * Immutable record that binds a Glide ResourceDecoder to a source class and a resource class; the
 * constructor stores all three values as given, with no checks.
 */
package app.glide.registry;

import com.bumptech.glide.load.ResourceDecoder;

public final class DecoderEntry {

    public final ResourceDecoder decoder;

    public final Class resourceClass;

    public final Class sourceClass;

    public DecoderEntry(Class sourceClass, Class resourceClass, ResourceDecoder resourceDecoder) {
        this.sourceClass = sourceClass;
        this.resourceClass = resourceClass;
        this.decoder = resourceDecoder;
    }
}
