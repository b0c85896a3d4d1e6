package com.elvoto.qrscanner.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c0;
import androidx.room.p0;
import androidx.room.s0;
import androidx.room.w0;
import androidx.room.z0.b_2;
import androidx.room.z0.c_2;

import c.r.a.k;

import com.elvoto.qrscanner.database.ScanRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScanRecordDaoImpl implements ScanRecordDao {
    private final p0 database;
    private final c0<ScanRecord> insertionAdapter;
    private final w0 deleteStatement;

    @Override
    public long insert(ScanRecord scanRecord) {
        // Checks the calling thread before any work starts.
        this.database.b();
        // Insert runs in a transaction; C marks it successful and g ends it, rolling back if the
        // insert threw.
        this.database.c();

        long id;
        try {
            id = this.insertionAdapter.i(scanRecord);
            this.database.C();
        } finally {
            this.database.g();
        }

        return id;
    }

    @Override
    public void deleteById(long id) {
        this.database.b();
        // Statement is borrowed from a reusable pool and must be returned in finally, even on
        // failure.
        k _stmt = this.deleteStatement.a();
        _stmt.T(1, id);
        this.database.c();

        try {
            _stmt.v();
            this.database.C();
        } finally {
            this.database.g();
            // Released after the transaction ends so the statement can be reused by the next
            // delete.
            this.deleteStatement.f(_stmt);
        }

    }

    @Override
    public LiveData<List<ScanRecord>> getAllRecords() {
        final s0 _statement = s0.p("SELECT * FROM scan_record ORDER BY date DESC", 0);
        // Re-queried whenever scan_record changes; the query object is released only when the
        // callable is finalized, since each re-run reuses it.
        return this.database.j().e(new String[]{"scan_record"}, false, new Callable<List<ScanRecord>>() {
            @Override
            protected void finalize() {
                _statement.E();
            }

            @Override
            public List<ScanRecord> call() {
                // Column indexes are looked up by name, so SELECT * column order does not matter.
                Cursor cursor = c_2.c(ScanRecordDaoImpl.this.database, _statement, false, null);

                List<ScanRecord> _result;
                try {
                    int _cursorIndexOfId = b_2.e(cursor, "_id");
                    int _cursorIndexOfBarcodeFormat = b_2.e(cursor, "barcode_format");
                    int _cursorIndexOfContent = b_2.e(cursor, "content");
                    int _cursorIndexOfDate = b_2.e(cursor, "date");
                    _result = new ArrayList<>(cursor.getCount());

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
                        ScanRecord record = new ScanRecord(_tmpId, _tmpBarcodeFormat, _tmpContent, _tmpDate);
                        _result.add(record);
                    }
                } finally {
                    cursor.close();
                }

                return _result;
            }
        });
    }

    public ScanRecordDaoImpl(p0 database) {
        this.database = database;
        this.insertionAdapter = new c0<ScanRecord>(this.database) {
            @Override
            public String d() {
                // nullif turns an id of 0 into NULL, letting AUTOINCREMENT pick the key; a nonzero
                // duplicate id aborts the insert.
                return "INSERT OR ABORT INTO `scan_record` (`_id`,`barcode_format`,`content`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void g(k statement, ScanRecord entity) {
                // Binding positions 1 to 4 follow the column list in the SQL above.
                statement.T(1, entity.getId());
                if (entity.getBarcodeFormat() == null) {
                    statement.z(2);
                } else {
                    statement.s(2, entity.getBarcodeFormat());
                }
                if (entity.getContent() == null) {
                    statement.z(3);
                } else {
                    statement.s(3, entity.getContent());
                }
                statement.T(4, entity.getDate());
            }
        };
        this.deleteStatement = new w0(this.database) {
            @Override
            public String d() {
                return "DELETE FROM scan_record WHERE _id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
