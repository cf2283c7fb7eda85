// Stand-in for the maker's base library: one audio file of the media store.
package stark.common.basic.media.bean;

import stark.common.basic.bean.SelBean;

public class AudioBean extends SelBean {

    private String path;
    private String name;
    private long size;
    private String uri;

    public AudioBean(String path, String name, long size, String uri) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.uri = uri;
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

    public String getUri() {
        return uri;
    }
}
