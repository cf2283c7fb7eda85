/*
 * Plain data holder for one transfer record, with getters and setters for its type, time,
 * description and items.
 */
package flc.ast.bean;

import java.util.List;

/**
 * One send or receive record; type 1 image, 2 video, 3 audio, 4 apk, 5 contacts.
 */
public class SendBean {

    /**
     * 1 image, 2 video, 3 audio, 4 apk; RecordAdapter shows any other value as contacts.
     */
    private int type;
    private String createTime;
    private String desc;
    /**
     * Null until it is set; the list is held as given.
     */
    private List<ChildBean> beans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ChildBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ChildBean> beans) {
        this.beans = beans;
    }
}
