/*
 * Read-only contract for a channel, giving its name and URI.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket.video;

public interface ChannelI
{
    String getUri();
      String getName();
}
