/*
 * Receive records, stored under the "receive_records" key of the shared record store.
 */
package record;

/**
 * The receive records.
 */
public class ReceiveRecordRepository extends RecordStore {

    public ReceiveRecordRepository() {
        super("receive_records");
    }
}
