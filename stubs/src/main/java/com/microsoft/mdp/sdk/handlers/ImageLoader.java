// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's ImageLoader. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class ImageLoader {

    /**
     * The platform answers with no image, so no Volley request is in flight and there is no
     * container to cancel: callers hold null. The same holds for the sized form below.
     */
    public com.android.volley.toolbox.ImageLoader.ImageContainer getImage(Object a0, Object a1) {
        DigitalPlatformCall.unavailable(new Object[]{a0, a1});
        return null;
    }

    public com.android.volley.toolbox.ImageLoader.ImageContainer getImage(Object a0, Object a1, Object a2, Object a3) {
        DigitalPlatformCall.unavailable(new Object[]{a0, a1, a2, a3});
        return null;
    }

}
