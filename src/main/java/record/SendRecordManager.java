/*
 * A RecordStore bound to the name "send_records", with nothing added.
 */
package record;

/**
 * The send records.
 */
public class SendRecordManager extends RecordStore {

    public SendRecordManager() {
        super("send_records");
    }
}
