/*
 * Holds a hashtag given either as a JSON object with "Id" and "Metadata" or as plain text. A
 * missing key, or input that is not JSON, falls back to the raw string for that field. equalsTo
 * compares case-insensitively against either field.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import org.json.JSONException;
import org.json.JSONObject;

public class FinderHashtag {

    public static final String HASHTAG_ID = "Id";
    public static final String HASHTAG_METADATA = "Metadata";
    private String id;
    private String metadata;

    public FinderHashtag(String data){
        try {
            JSONObject jsonObject = new JSONObject(data);
            id =  jsonObject.optString(HASHTAG_ID, data);
            metadata = jsonObject.optString(HASHTAG_METADATA, data);

        }catch (JSONException e){
            id = data;
            metadata = data;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public boolean equalsTo(String type){
        // Example: plain "Videos" sets both fields to "Videos", so equalsTo("videos") is true.
        return id.equalsIgnoreCase(type) || metadata.equalsIgnoreCase(type);
    }

}
