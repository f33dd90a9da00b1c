package com.garmevel.sdk;

/**
 * A content item kept on the device ahead of time, with the ID tone whose hearing activates it.
 * Two entries are the same when they activate the same content.
 */
public class PreloadedContent {

    public GarmevelIDTone activatingTone;

    public GarmevelContent contentToActivate;

    public GarmevelIDTone getActivatingTone() {
        return activatingTone;
    }

    public GarmevelContent getContentToActivate() {
        return contentToActivate;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PreloadedContent)) {
            return false;
        }
        PreloadedContent other = (PreloadedContent) o;
        String id = contentToActivate == null ? null : contentToActivate.getId();
        String otherId = other.contentToActivate == null ? null : other.contentToActivate.getId();
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return contentToActivate == null || contentToActivate.getId() == null ? 0 : contentToActivate.getId().hashCode();
    }
}
