/*
 * Contract for obtaining a CDNToken through a listener, with null reported on failure; destroy
 * cancels pending work.
 */
package com.dalnoren.mcclient.MyMadrid.videos.cdntoken;

import com.dalnoren.mcclient.MyMadrid.videos.Destroyable;

public interface CDNTokenProvider extends Destroyable {
    interface VideoTokenListener {
        void onVideoToken(CDNToken token);
    }

    void getVideoToken(VideoTokenListener listener);
}
