// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.service;

import android.graphics.Bitmap;

import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;

public abstract class ImageResponseListener {
    public abstract void onResponse(Bitmap imageBitmap);

    public void onError(DigitalPlatformClientException exception) {
    }
}
