/*
 * Keeps one string per key, each in its own record store named by the key as record 1. Reads give
 * "" for an empty store or any exception. The first write adds the record and later writes
 * overwrite it.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

/** keeps each value in a record store named by its key */
public class DataManager {
	static String getRecord(String key) {
		try {
			RecordStore rs = RecordStore.openRecordStore(key, true);
			// Record ids start at 1, so record 1 is the only one used; an empty store gives null
			// here.
			byte[] data = rs.getNumRecords() == 0 ? null : rs.getRecord(1);
			rs.closeRecordStore();
			return data == null ? "" : new String(data);
		} catch (Exception e) {
			return "";
		}
	}

	static void setRecord(String key, String value) {
		try {
			RecordStore rs = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			// setRecord on id 1 fails while the store is empty, so the first save has to add the
			// record.
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println(key + ": " + e);
		}
	}
}
