// Stand-in for the maker's picture-select library: one image or video of the media store.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    public enum MediaType {
        IMAGE, VIDEO, AUDIO
    }

    private final MediaType type;
    private final String mediaName;
    private final String uri;
    private final long size;
    private final String path;

    public SelectMediaEntity(MediaType type, String mediaName, String uri, long size, String path) {
        this.type = type;
        this.mediaName = mediaName;
        this.uri = uri;
        this.size = size;
        this.path = path;
    }

    public MediaType getType() {
        return type;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }
}
