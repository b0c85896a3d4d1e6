/*
 * Implements ScanRecordDao on the RoomDatabase passed in. insert and deleteById run off the main
 * thread inside transactions, using statements prepared once in the constructor. getAllRecords
 * returns LiveData whose query runs again each time the invalidation tracker reports a change to
 * scan_record, so inserts and deletes made here refresh observers. Rows are mapped to ScanRecord
 * by column name.
 */
package com.elvoto.qrscanner.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvoto.qrscanner.database.ScanRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScanRecordDaoImpl implements ScanRecordDao {
    private final RoomDatabase database;
    /**
     * Prepares the INSERT once and rebinds each entity to it on every call.
     */
    private final EntityInsertionAdapter<ScanRecord> insertionAdapter;
    /**
     * Shared statement: acquire hands out the prepared DELETE and release must return it so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement deleteStatement;

    @Override
    public long insert(ScanRecord scanRecord) {
        this.database.assertNotMainThread();
        // Insert runs in a transaction; setTransactionSuccessful marks it successful and
        // endTransaction ends it, rolling back if the insert threw.
        this.database.beginTransaction();

        long id;
        try {
            // Returns the new rowid; for id 0, nullif makes SQLite assign one, e.g. 8 if the
            // highest id ever used was 7. OR ABORT makes an existing id throw a constraint error,
            // and the transaction rolls back.
            id = this.insertionAdapter.insertAndReturnId(scanRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    @Override
    public void deleteById(long id) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // Binds the id before the transaction opens; deleting an id with no row changes zero rows
        // and does not throw.
        _stmt.bindLong(1, id);
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction and inside finally, so the statement is returned even
            // when the delete throws.
            this.deleteStatement.release(_stmt);
        }

    }

    @Override
    public LiveData<List<ScanRecord>> getAllRecords() {
        // One query object with zero arguments is kept for the LiveData's whole life and released
        // in finalize once the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_record ORDER BY date DESC", 0);
        // The false flag runs the query outside a transaction; Room calls the callable while the
        // LiveData is active and again after each reported change to scan_record.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"scan_record"}, false, new Callable<List<ScanRecord>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<ScanRecord> call() {
                // The false flag reads the cursor directly, and the null argument means no
                // cancellation signal.
                Cursor cursor = DBUtil.query(ScanRecordDaoImpl.this.database, _statement, false, null);

                List<ScanRecord> _result;
                try {
                    // Looking columns up by name makes the mapping independent of the column order
                    // SELECT * returns, and throws if a column is absent.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(cursor, "barcode_format");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Presized to the row count, so an empty table gives an empty list, not null.
                    _result = new ArrayList<>(cursor.getCount());

                    // Rows arrive newest date first; rows with the same date come in no specified
                    // order.
                    while (cursor.moveToNext()) {
                        long _tmpId = cursor.getLong(_cursorIndexOfId);

                        String _tmpBarcodeFormat;
                        if (cursor.isNull(_cursorIndexOfBarcodeFormat)) {
                            _tmpBarcodeFormat = null;
                        } else {
                            _tmpBarcodeFormat = cursor.getString(_cursorIndexOfBarcodeFormat);
                        }

                        String _tmpContent;
                        if (cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = cursor.getString(_cursorIndexOfContent);
                        }

                        long _tmpDate = cursor.getLong(_cursorIndexOfDate);
                        _result.add(new ScanRecord(_tmpId, _tmpBarcodeFormat, _tmpContent, _tmpDate));
                    }
                } finally {
                    // Closed in finally so the cursor is freed even when building a ScanRecord
                    // throws.
                    cursor.close();
                }

                return _result;
            }
        });
    }

    public ScanRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ScanRecord>(this.database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns one; the four
                // placeholders follow the column order listed.
                return "INSERT OR ABORT INTO `scan_record` (`_id`,`barcode_format`,`content`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ScanRecord entity) {
                // Bind positions 1 to 4 must match the placeholder order in createQuery.
                statement.bindLong(1, entity.getId());
                if (entity.getBarcodeFormat() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBarcodeFormat());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContent());
                }
                statement.bindLong(4, entity.getDate());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(this.database) {
            @Override
            public String createQuery() {
                return "DELETE FROM scan_record WHERE _id = ?";
            }
        };
    }

    /**
     * The DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
