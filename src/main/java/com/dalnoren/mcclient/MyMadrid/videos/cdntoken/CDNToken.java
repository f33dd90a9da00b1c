package com.dalnoren.mcclient.MyMadrid.videos.cdntoken;

/**
 * A video url with the CDN token obtained for it; the token is null for urls off the CDN.
 */
public class CDNToken {
    private final String mUrl;
    private final String mToken;

    public CDNToken(String url, String token) {
        this.mUrl = url;
        this.mToken = token;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * The playable url: the token becomes the query string, as in GeoTimeBlockingHandler;
     * without a token the url as it is.
     */
    public String buildUrl() {
        return mToken == null ? mUrl : mUrl.concat("?").concat(mToken);
    }
}
