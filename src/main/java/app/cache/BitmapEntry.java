/*
 * Immutable record pairing a decoded bitmap with its response headers and an int size value, all
 * fixed at construction.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Bitmap bitmap;
    /**
     * The map reference is stored exactly as passed and is not copied.
     */
    public final Map headers;
    public final int size;

    public BitmapEntry(Bitmap bitmap, Map headers, int size) {
        this.bitmap = bitmap;
        this.headers = headers;
        this.size = size;
    }
}
