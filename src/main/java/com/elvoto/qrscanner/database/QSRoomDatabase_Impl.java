/*
 * Implements the Room database for its single table, scan_record. It builds the open helper whose
 * delegate creates the version 2 schema for a new file, checks the schema after migrations, and
 * notifies registered callbacks. It also hands out one lazily created ScanRecordDaoImpl and
 * reports no auto-migrations or type converters. onOpen stores the database handle and starts the
 * invalidation tracker, which watches scan_record so the DAO's LiveData query reruns after writes.
 */
package com.elvoto.qrscanner.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elvoto.qrscanner.database.dao.ScanRecordDao;
import com.elvoto.qrscanner.database.dao.ScanRecordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QSRoomDatabase_Impl extends QSRoomDatabase {
   /**
    * Volatile for double-checked lazy creation, so each database instance shares one DAO across
    * threads.
    */
   private volatile ScanRecordDao _scanRecordDao;

   @Override
   public ScanRecordDao scanRecordDao() {
      if (this._scanRecordDao != null) {
         return this._scanRecordDao;
      } else {
         // The check is repeated under the lock so two threads that both found null do not create
         // two DAOs.
         synchronized(this) {
            if (this._scanRecordDao == null) {
               this._scanRecordDao = new ScanRecordDaoImpl(this);
            }

            return this._scanRecordDao;
         }
      }
   }

   @Override
   public void clearAllTables() {
      // Refuses to run on the main thread, because the delete below blocks on disk I/O.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All rows are deleted inside a transaction; endTransaction in the finally block rolls
         // back if the DELETE throws.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `scan_record`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      // The shadow-table and view maps are empty because the schema has no FTS tables or views;
      // only scan_record is tracked.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"scan_record"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The 2 passed to the delegate is the schema version this helper creates and opens, matching
      // the end version of MIGRATION_1_2.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
         // Column definitions here must stay identical to the table info built in onValidateSchema and
         // to the table that the 1 to 2 migration produces; onValidateSchema checks migrated files, not
         // a fresh empty one.
         _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_format` TEXT NOT NULL DEFAULT 'QR_CODE', `content` TEXT NOT NULL, `date` INTEGER NOT NULL)");
         // room_master_table stores the schema identity hash; INSERT OR REPLACE with the fixed id
         // 42 keeps it to one row.
         _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         // The stored hash must equal the first hash passed to RoomOpenHelper below; on open Room
         // compares them and refuses a file whose hash matches neither of the two passed.
         _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f0732ff3c0a15da95583cb07ab497c0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
         // Runs only on a destructive migration; the table is dropped first, then each registered
         // callback is told. mCallbacks is null when none were added.
         _db.execSQL("DROP TABLE IF EXISTS `scan_record`");
         if (QSRoomDatabase_Impl.this.mCallbacks != null) {
            int size = QSRoomDatabase_Impl.this.mCallbacks.size();
            for (int i = 0; i < size; i++) {
               QSRoomDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
            }
         }

      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
         if (QSRoomDatabase_Impl.this.mCallbacks != null) {
            int size = QSRoomDatabase_Impl.this.mCallbacks.size();
            for (int i = 0; i < size; i++) {
               QSRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
            }
         }

      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
         // The handle is stored and the tracker started before user callbacks run, so callbacks
         // that query or observe already work.
         QSRoomDatabase_Impl.this.mDatabase = _db;
         QSRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
         if (QSRoomDatabase_Impl.this.mCallbacks != null) {
            int size = QSRoomDatabase_Impl.this.mCallbacks.size();
            for (int i = 0; i < size; i++) {
               QSRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
            }
         }

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
         // Runs after the migrations and after schema validation; drops any leftover FTS
         // content-sync triggers (room_fts_content_sync_*).
         DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
         // Each Column gives name, SQL type, NOT NULL flag and primary-key position (1 for _id, 0
         // for the others), plus the default value; the 'QR_CODE' default must match the CREATE
         // statement and the migration.
         HashMap<String, TableInfo.Column> _columnsScanRecord = new HashMap<>(4);
         _columnsScanRecord.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
         _columnsScanRecord.put("barcode_format", new TableInfo.Column("barcode_format", "TEXT", true, 0, "'QR_CODE'", 1));
         _columnsScanRecord.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
         _columnsScanRecord.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
         HashSet<TableInfo.ForeignKey> _foreignKeysScanRecord = new HashSet<>(0);
         HashSet<TableInfo.Index> _indicesScanRecord = new HashSet<>(0);
         TableInfo _infoScanRecord = new TableInfo("scan_record", _columnsScanRecord, _foreignKeysScanRecord, _indicesScanRecord);
         // TableInfo.read takes the actual table layout from the file, and equals compares
         // columns, foreign keys and indices. A false result makes Room stop opening the database
         // with an error that carries the expected and found text.
         TableInfo _existingScanRecord = TableInfo.read(_db, "scan_record");
         if (!_infoScanRecord.equals(_existingScanRecord)) {
            return new RoomOpenHelper.ValidationResult(false, "scan_record(com.elvoto.qrscanner.database.ScanRecord).\n Expected:\n" + _infoScanRecord + "\n Found:\n" + _existingScanRecord);
         } else {
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }
   }, "1f0732ff3c0a15da95583cb07ab497c0", "b7fb71ec90ad442b0b7ba5b1f0199aa9");
      // The SQLite configuration reuses the name from the Room configuration and installs the
      // callback above, and the configured factory builds the actual helper.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // An empty list, because the only version change is handled by the manual MIGRATION_1_2.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
      // Maps the DAO interface to the converters its implementation needs, an empty list here.
      converters.put(ScanRecordDao.class, ScanRecordDaoImpl.getRequiredConverters());
      return converters;
   }
}
