/*
 * Turns a slash-separated navigation path into one DeepLink per segment, attaching any
 * "?Parameters=" suffix only to the last segment.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;

public class DeepLinkingFactory {

    private static final String DELIMITER_WITH_PARAMETERS = "?";
    private static final String DELIMITER_WITHOUT_PARAMETERS = "/";

    public static List<DeepLink> createDeepLinkingList(String navigationKeyParameters){
        List<DeepLink> deepLinks = new ArrayList<DeepLink>();
        try {

            // Null input throws NullPointerException here, and an empty string yields an empty
            // list.
            if(navigationKeyParameters.contains("?Parameters=")){
                // StringTokenizer treats "?" as a delimiter and skips empty runs. The first token
                // is therefore the path, and the second, with its "?" put back, is the parameter
                // suffix.
                StringTokenizer tokenizer = new StringTokenizer(navigationKeyParameters, DELIMITER_WITH_PARAMETERS);
                String key = null;
                String parameters = null;
                if(tokenizer.hasMoreTokens() ){
                    key = tokenizer.nextToken();
                }

                if(tokenizer.hasMoreTokens()){
                    parameters = DELIMITER_WITH_PARAMETERS.concat(tokenizer.nextToken());
                }

                if(key != null && parameters != null) {
                    StringTokenizer t = new StringTokenizer(key, DELIMITER_WITHOUT_PARAMETERS);
                    int totalTokens = t.countTokens();

                    // Example: "Home/News/Detail?Parameters={"id":5}" yields the links "Home",
                    // "News" and "Detail?Parameters={"id":5}".
                    for (int i = 0; i < totalTokens; i++) {
                        if (t.hasMoreTokens()) {
                            if (i == totalTokens - 1) {
                                deepLinks.add(new DeepLink(t.nextToken().concat(parameters)));
                            } else {
                                deepLinks.add(new DeepLink(t.nextToken()));
                            }
                        }
                    }
                }
            }
            else{
                StringTokenizer t = new StringTokenizer(navigationKeyParameters, DELIMITER_WITHOUT_PARAMETERS);
                while (t.hasMoreTokens()){
                    deepLinks.add(new DeepLink(t.nextToken()));
                }
            }

        } catch (JSONException e) { }

        // If a DeepLink constructor throws JSONException, the exception is swallowed and the links
        // added before it are still returned.
        return deepLinks;
    }
}
