package sort;

import flc.ast.bean.SendBean;

import java.util.function.Function;

/**
 * Sort keys of the records: their time, "yyyy/MM/dd HH:mm", which sorts as it reads.
 */
public final class RecordSorter {

    /**
     * Compares the time text as plain strings, which orders correctly only because every time has
     * the same fixed-width layout.
     */
    public static final Function<SendBean, String> bySendTime = SendBean::getCreateTime;
    public static final Function<SendBean, String> byReceiveTime = SendBean::getCreateTime;

    private RecordSorter() {
    }
}
