/*
 * getDefaultOnRcFetchFail delegates to getDefault unless a subclass overrides it.
 */
package app.config.defaults;

public abstract class FallbackValueSupplier {

    public Object getDefaultOnRcFetchFail() {
        return getDefault();
    }

    public abstract Object getDefault();
}
