/*
 * Declares scan record operations: insert returning a row id, observe all records, delete by id.
 */
package com.elvoto.qrscanner.database.dao;

import androidx.lifecycle.LiveData;

import com.elvoto.qrscanner.database.ScanRecord;

import java.util.List;

public interface ScanRecordDao {
    long insert(ScanRecord scanRecord);

    LiveData<List<ScanRecord>> getAllRecords();

    void deleteById(long id);
}
