// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.videos;

public class VideoPublicationChannel implements java.io.Serializable {
    private String spId;
    private String urlHLS;
    private String urlSmoothStreaming;

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getUrlHLS() {
        return urlHLS;
    }

    public void setUrlHLS(String urlHLS) {
        this.urlHLS = urlHLS;
    }

    public String getUrlSmoothStreaming() {
        return urlSmoothStreaming;
    }

    public void setUrlSmoothStreaming(String urlSmoothStreaming) {
        this.urlSmoothStreaming = urlSmoothStreaming;
    }

}
