// Stand-in for the maker's base library: one file as the media store (or a folder listing) gives it.
package stark.common.basic.media;

import stark.common.basic.bean.SelBean;

public class MediaInfo extends SelBean {

    private String path;
    private String name;
    private long size;
    /** Seconds, as MediaStore gives DATE_MODIFIED. */
    private long dateModified;
    private String uri;
    private String mimeType;

    public MediaInfo(String path, String name, long size, long dateModified, String uri, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getUri() {
        return uri;
    }
}
