/*
 * Supplies a batch of rows, each tagged with the table it goes into.
 */
package shapes.store;

public interface RecordSource {
    Record[] getRecords();
}
