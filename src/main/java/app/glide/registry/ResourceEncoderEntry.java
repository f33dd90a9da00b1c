/*
 * Immutable pairing of a Glide ResourceEncoder with a resource class; the constructor stores both
 * values as given, with no checks.
 */
package app.glide.registry;

import com.bumptech.glide.load.ResourceEncoder;

public final class ResourceEncoderEntry {

    public final ResourceEncoder encoder;

    public final Class resourceClass;

    public ResourceEncoderEntry(Class resourceClass, ResourceEncoder resourceEncoder) {
        this.resourceClass = resourceClass;
        this.encoder = resourceEncoder;
    }
}
