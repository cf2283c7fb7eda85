package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * One item of a send or receive record: a file path, or a contact's name and phone number.
 */
public class ChildBean extends SelBean {

    private String path;
    private String name;
    private String tell;

    /**
     * A file item, where name and tell stay null.
     */
    public ChildBean(String path) {
        this.path = path;
    }

    /**
     * A contact item, where path stays null.
     */
    public ChildBean(String name, String tell) {
        this.name = name;
        this.tell = tell;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTell() {
        return tell;
    }
}
