package com.elvoto.qrscanner.database;

import android.content.Context;

import androidx.room.o0;
import androidx.room.p0;

import c.r.a.g_2;

import com.elvoto.qrscanner.database.dao.ScanRecordDao;

import g.y.d.i;

public abstract class QSRoomDatabase extends p0 {

    /**
     * Kotlin-style companion holder; getDatabase is the only place the shared instance is built.
     */
    public static final QSRoomDatabase.Companion companion = new QSRoomDatabase.Companion(null);
    private static final QSRoomDatabase.AddBarcodeFormatMigration MIGRATION_1_2 = new QSRoomDatabase.AddBarcodeFormatMigration();
    /**
     * Volatile so the unlocked first read in getDatabase sees a fully published instance.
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

        public Companion(g.y.d.g_2 marker) {
            this();
        }


        /**
         * Double-checked locking: the second read inside the lock stops two threads from each
         * building a database.
         */
        public final QSRoomDatabase getDatabase(Context context) {
            QSRoomDatabase instance = QSRoomDatabase.getInstance();

            if (instance == null) {
                synchronized (this) {
                    instance = QSRoomDatabase.getInstance();
                    if (instance == null) {
                        // Uses the application context so the singleton never holds an activity;
                        // the 1 to 2 migration must be registered here or upgrades from version 1
                        // fail.
                        p0 database = o0.a(context.getApplicationContext(), QSRoomDatabase.class, "qr_scanner_database").b(QSRoomDatabase.getMIGRATION_1_2()).d();
                        instance = (QSRoomDatabase) database;
                        QSRoomDatabase.setInstance(instance);
                    }
                    return instance;
                }

            }


            return instance;

        }


    }

    // Schema version 1 -> 2: adds the barcode_format column.
    private static final class AddBarcodeFormatMigration extends androidx.room.y0.b_2 {
        @Override
        public void a(g_2 database) {
            i.d(database, "database");
            database.r("ALTER TABLE `scan_record` ADD COLUMN `barcode_format` TEXT NOT NULL DEFAULT 'QR_CODE'");
        }

        AddBarcodeFormatMigration() {
            super(1, 2);
        }
    }
}
