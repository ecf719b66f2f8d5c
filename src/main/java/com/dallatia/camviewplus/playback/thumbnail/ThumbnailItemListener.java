package com.dallatia.camviewplus.playback.thumbnail;

/**
 * Told when a thumbnail is tapped.
 */
public interface ThumbnailItemListener {
    void thumbnailItemClick(ThumbnailItem item);
}
