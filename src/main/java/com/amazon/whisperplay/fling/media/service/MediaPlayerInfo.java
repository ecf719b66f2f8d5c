package com.amazon.whisperplay.fling.media.service;

/**
 * What a remote media player is playing: its source and metadata.
 */
public class MediaPlayerInfo {
    private final String source;
    private final String metadata;

    public MediaPlayerInfo(String source, String metadata) {
        this.source = source;
        this.metadata = metadata;
    }

    public String getSource() {
        return source;
    }

    public String getMetadata() {
        return metadata;
    }
}
