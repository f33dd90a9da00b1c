// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.network.model.internal;

public class VideoAsset {
    private String id;
    private Boolean available;
    private String recorderShortCode;
    private Renditions renditions;

    public String getId() {
        return id;
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getRecorderShortCode() {
        return recorderShortCode;
    }

    public Renditions getRenditions() {
        return renditions;
    }

    public static class Renditions {
        private String mp4Stadium;

        public String getMp4Stadium() {
            return mp4Stadium;
        }
    }
}
