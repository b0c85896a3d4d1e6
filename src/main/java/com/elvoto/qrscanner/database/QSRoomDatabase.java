/*
 * Defines the Room database for scan records and the single process-wide handle to it. Callers go
 * through companion.getDatabase(context), which builds the database once from the application
 * context and keeps it in the volatile instance field. The build registers the manual migration
 * from schema version 1 to 2, so a version 1 file gains the barcode_format column instead of
 * failing to open. scanRecordDao is abstract here; Room supplies the concrete subclass, which
 * hands out the DAO.
 */
package com.elvoto.qrscanner.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elvoto.qrscanner.database.dao.ScanRecordDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class QSRoomDatabase extends RoomDatabase {

    public static final QSRoomDatabase.Companion companion = new QSRoomDatabase.Companion(null);
    private static final QSRoomDatabase.AddBarcodeFormatMigration MIGRATION_1_2 = new QSRoomDatabase.AddBarcodeFormatMigration();
    /**
     * Volatile so that a thread reading a non-null reference outside the lock in getDatabase sees
     * a fully built database.
     */
    private static volatile QSRoomDatabase instance;

    public abstract ScanRecordDao scanRecordDao();

    public QSRoomDatabase() {
    }

    public static final QSRoomDatabase.AddBarcodeFormatMigration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public static final QSRoomDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(QSRoomDatabase database) {
        instance = database;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final QSRoomDatabase getDatabase(Context context) {
            QSRoomDatabase instance = QSRoomDatabase.getInstance();

            if (instance == null) {
                // Double-checked locking on the Companion object: the second read under the lock
                // stops two threads that both saw null from each building a database.
                synchronized (this) {
                    instance = QSRoomDatabase.getInstance();
                    if (instance == null) {
                        // build does not open the file; Room opens it and runs MIGRATION_1_2 on
                        // first access. Using the application context keeps the long-lived
                        // singleton from holding a shorter-lived context.
                        instance = Room.databaseBuilder(context.getApplicationContext(), QSRoomDatabase.class, "qr_scanner_database").addMigrations(QSRoomDatabase.getMIGRATION_1_2()).build();
                        QSRoomDatabase.setInstance(instance);
                    }
                    return instance;
                }

            }


            return instance;

        }


    }

    // Schema version 1 -> 2: adds the barcode_format column.
    private static final class AddBarcodeFormatMigration extends Migration {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // SQLite will not add a NOT NULL column without a non-null default, so the default
            // both makes the statement valid and writes 'QR_CODE' into every existing row.
            database.execSQL("ALTER TABLE `scan_record` ADD COLUMN `barcode_format` TEXT NOT NULL DEFAULT 'QR_CODE'");
        }

        AddBarcodeFormatMigration() {
            // The arguments are the start and end schema versions, so Room applies this only to
            // files at version 1 when opening at version 2.
            super(1, 2);
        }
    }
}
