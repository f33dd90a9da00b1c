// Stand-in for the vendor video player library (com.microsoft.rmvideoplayer), which no registry
// serves. Only the members the app calls.
package com.microsoft.rmvideoplayer;

/**
 * One video to play: its URL and, optionally, the URL of the ads to show with it.
 */
public class VideoModel {
    private final String url;
    private final String ads;

    private VideoModel(Builder builder) {
        this.url = builder.url;
        this.ads = builder.ads;
    }

    public String getUrl() {
        return url;
    }

    public String getAds() {
        return ads;
    }

    public static class Builder {
        private final String url;
        private String ads;

        public Builder(String url) {
            this.url = url;
        }

        public Builder withAds(String ads) {
            this.ads = ads;
            return this;
        }

        public VideoModel build() {
            return new VideoModel(this);
        }
    }
}
