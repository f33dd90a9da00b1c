// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.base;

/** A value that may be absent. */
public class Option<T> {
    private final T value;

    public Option(T value) {
        this.value = value;
    }

    public T invoke() {
        return value;
    }

    public T getOrThrow() {
        if (value == null) {
            throw new IllegalStateException("no value");
        }
        return value;
    }
}
