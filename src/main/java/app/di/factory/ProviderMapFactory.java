/*
 * An abstract Dagger factory base that keeps a read-only view of the given insertion-ordered
 * provider map.
 */
package app.di.factory;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProviderMapFactory implements Factory {
    public final Map providers;

    public ProviderMapFactory(LinkedHashMap map) {
        // This is a view, not a copy, so later changes to the passed map still show through it.
        this.providers = Collections.unmodifiableMap(map);
    }
}
