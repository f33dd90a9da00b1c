/*
 * Contract for asynchronous video model lookup: the result arrives through the listener and may be
 * null, and every provider must also be Destroyable.
 */
package com.dalnoren.mcclient.MyMadrid.videos.videoprovider;

import com.dalnoren.mcclient.MyMadrid.videos.Destroyable;
import com.microsoft.rmvideoplayer.VideoModel;

public interface VideoModelProvider extends Destroyable {

    interface VideoModelProviderListener {
        void onVideoModel(VideoModel model);
    }

    void getVideoModel(VideoModelProviderListener listener);

}
