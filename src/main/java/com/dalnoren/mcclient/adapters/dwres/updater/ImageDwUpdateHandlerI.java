/*
 * Contract for pushing a Drawable into some target, optionally guarded by an old or proxy
 * drawable.
 */
package com.dalnoren.mcclient.adapters.dwres.updater;

import android.graphics.drawable.Drawable;

public interface ImageDwUpdateHandlerI {

    void updateImage(Drawable proxyDrawable);

    void updateImage(Drawable proxyDrawable, Drawable newDrawable);

    void setProxyDrawable(Drawable proxyDrawable);
    
}
