// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.network.model.internal;

import java.util.Date;

public class Publication {
    private String id;
    private Date date;
    private Date updateDate;
    private Boolean hidden;
    private Integer videoAssetsCount;
    private Metadata metadata;

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Integer getVideoAssetsCount() {
        return videoAssetsCount;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static class Metadata {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
