/*
 * Holds a content response as plain public fields: meta paging values and a data block with an
 * array of content entries, each carrying an optional audio tag and owning account. Two methods
 * walk data.contents in array order and turn each entry's type string into a Garmevel content
 * object. getContent builds from resourceUrl, while getContentAndToneAsPreloadedContent builds
 * from preloadUrl and preloadExpiration and pairs each result with an ID tone made from the
 * entry's audio tag.
 */
package com.garmevel.sdk.internal.models;

import android.util.Log;

import com.garmevel.sdk.GarmevelContent;
import com.garmevel.sdk.GarmevelIDTone;
import com.garmevel.sdk.GarmevelImageContent;
import com.garmevel.sdk.GarmevelNotificationContent;
import com.garmevel.sdk.GarmevelVideoContent;
import com.garmevel.sdk.GarmevelWebContent;
import com.garmevel.sdk.PreloadedContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ContentResponse {
    public meta meta;
    public data data;

    /**
     * Paging and status values; neither method in this class reads them.
     */
    public static class meta {
        public int total;
        public String previous;
        public String next;
        public int statusCode;
    }

    public static class data {
        public contents[] contents;
    }

    /**
     * One content entry; type picks the content class, and resourceUrl or preloadUrl becomes its
     * URL depending on which method converts it.
     */
    public static class contents {
        public String id;
        public boolean preload;
        public account account;
        public String object;
        public String status;
        public String createdDate;
        public audioTag audioTag;
        public String preloadUrl;
        public Date preloadExpiration;
        public String type;
        public String title;
        public String resourceUrl;
        public String thumbnailUrl;
        public String notificationText;
    }

    public static class account {
        public String id;
        public String object;
    }

    public static class audioTag {
        public int id;
        public String displayName;
        public files[] files;
        public account account;
        public String object;
    }

    public static class files {
        String id;
        String url;
        String status;
        String object;
    }

    /**
     * Returns a list with one element per entry, in array order, built from resourceUrl; type is
     * matched with exact, case-sensitive equals against four strings.
     */
    public ArrayList<GarmevelContent> getContent() {
        ArrayList<GarmevelContent> content = new ArrayList<>();

        for(contents ct:this.data.contents){
            GarmevelContent converted = null;
            String id = ct.id;
            String ct_text = ct.notificationText;
            String ct_title = ct.title;

            if(ct.type.equals("video")){
                 converted = new GarmevelVideoContent(id,ct_text,ct_title,ct.resourceUrl);
            } else if (ct.type.equals("web")) {
                converted = new GarmevelWebContent(id,ct_text,ct_title,ct.resourceUrl);
            } else if (ct.type.equals("photo")) {
                // Only the photo type also passes thumbnailUrl; the notification type takes no URL
                // at all.
                converted = new GarmevelImageContent(id,ct_text,ct_title,ct.resourceUrl,ct.thumbnailUrl);
            }
            else if (ct.type.equals("notification")) {
                converted = new GarmevelNotificationContent(id,ct_text,ct_title);
            }
            content.add(converted);
        }

        return content;
    }

    /**
     * Returns a set of preloaded items; entries without an audio tag are logged and skipped, and
     * entries whose type matches none of the four strings are also left out. The HashSet gives no
     * iteration order.
     */
    public Set<PreloadedContent> getContentAndToneAsPreloadedContent() {

        Set<PreloadedContent> out = new HashSet<>();
        for(contents ct:this.data.contents){
            if(ct.audioTag != null) {
                GarmevelContent converted = null;
                String id = ct.id;
                String ct_text = ct.notificationText;
                String ct_title = ct.title;
                // Only the audio tag's id goes into the tone; the other two constructor arguments
                // are passed as 0.
                GarmevelIDTone tone = new GarmevelIDTone(ct.audioTag.id,0,0);

                if(ct.type.equals("video")){
                    converted = new GarmevelVideoContent(id,ct_text,ct_title,ct.preloadUrl,ct.preloadExpiration);
                } else if (ct.type.equals("web")) {
                    converted = new GarmevelWebContent(id,ct_text,ct_title,ct.preloadUrl,ct.preloadExpiration);
                } else if (ct.type.equals("photo")) {
                    converted = new GarmevelImageContent(id,ct_text,ct_title,ct.preloadUrl,ct.thumbnailUrl,ct.preloadExpiration);
                }
                else if (ct.type.equals("notification")) {
                    converted = new GarmevelNotificationContent(id,ct_text,ct_title,ct.preloadExpiration);
                }

                // Example: an entry with an audio tag and type "audio" leaves converted null, so
                // nothing is added for it.
                if(converted != null) {
                    PreloadedContent pc = new PreloadedContent();
                    pc.activatingTone = tone;
                    pc.contentToActivate = converted;
                    out.add(pc);
                }

            } else {
                Log.d("Garmevel SDK", "content had no audiotag, skipping:" + ct.id);

            }
        }

        return out;
    }

}
