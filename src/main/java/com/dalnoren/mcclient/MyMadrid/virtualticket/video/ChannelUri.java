package com.dalnoren.mcclient.MyMadrid.virtualticket.video;

/**
 * A channel given by its display name and stream URI.
 */
public class ChannelUri implements ChannelI {

    private final String name;
    private final String uri;

    public ChannelUri(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getName() {
        return name;
    }
}
