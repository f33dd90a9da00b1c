/*
 * Shared contract that lets video helpers cancel or release pending work through destroy.
 */
package com.dalnoren.mcclient.MyMadrid.videos;

public interface Destroyable {
    void destroy();
}
