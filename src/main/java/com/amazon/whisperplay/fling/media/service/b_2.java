package com.amazon.whisperplay.fling.media.service;

/**
 * What a remote media player is playing: its source and metadata.
 */
public class b_2 {
    private final String source;
    private final String metadata;

    public b_2(String source, String metadata) {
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
