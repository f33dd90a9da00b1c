// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.network.model.internal;

import java.util.List;

public class Event {
    private String id;
    private List<VideoAsset> videoAssets;

    public String getId() {
        return id;
    }

    public List<VideoAsset> getVideoAssets() {
        return videoAssets;
    }
}
