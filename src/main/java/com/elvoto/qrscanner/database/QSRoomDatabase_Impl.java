package com.elvoto.qrscanner.database;

import androidx.room.a0;
import androidx.room.h0;
import androidx.room.p0;
import androidx.room.r0;

import c.r.a.g_2;
import c.r.a.h_2;

import com.elvoto.qrscanner.database.dao.ScanRecordDao;
import com.elvoto.qrscanner.database.dao.ScanRecordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QSRoomDatabase_Impl extends QSRoomDatabase {
   private volatile ScanRecordDao _scanRecordDao;

   @Override
   public ScanRecordDao scanRecordDao() {
      if (this._scanRecordDao != null) {
         return this._scanRecordDao;
      } else {
         synchronized(this) {
            if (this._scanRecordDao == null) {
               this._scanRecordDao = new ScanRecordDaoImpl(this);
            }

            return this._scanRecordDao;
         }
      }
   }

   @Override
   protected h0 e() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new h0(this, _shadowTablesMap, _viewTables, new String[]{"scan_record"});
   }

   @Override
   protected h_2 f(a0 config) {
      // Schema version 2; must match the migration's target or Room rejects the open.
      r0 _openCallback = new r0(config, new r0.a(2) {
      @Override
      public void a(g_2 _db) {
         // Column definitions here must stay identical to the table info built in g, or validation
         // fails on fresh installs.
         _db.r("CREATE TABLE IF NOT EXISTS `scan_record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_format` TEXT NOT NULL DEFAULT 'QR_CODE', `content` TEXT NOT NULL, `date` INTEGER NOT NULL)");
         _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         // The stored identity hash is compared on later opens to detect a schema that changed
         // without a version bump.
         _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f0732ff3c0a15da95583cb07ab497c0')");
      }

      @Override
      public void b(g_2 _db) {
         // Destructive path: drops the table, then notifies registered callbacks.
         _db.r("DROP TABLE IF EXISTS `scan_record`");
         if (QSRoomDatabase_Impl.this.h != null) {
            int size = QSRoomDatabase_Impl.this.h.size();
            for (int i = 0; i < size; i++) {
               ((p0.b_2) QSRoomDatabase_Impl.this.h.get(i)).b(_db);
            }
         }

      }

      @Override
      protected void c(g_2 _db) {
         if (QSRoomDatabase_Impl.this.h != null) {
            int size = QSRoomDatabase_Impl.this.h.size();
            for (int i = 0; i < size; i++) {
               ((p0.b_2) QSRoomDatabase_Impl.this.h.get(i)).a(_db);
            }
         }

      }

      @Override
      public void d(g_2 _db) {
         // The open database is stored before callbacks run so they can use it.
         QSRoomDatabase_Impl.this.a_4 = _db;
         QSRoomDatabase_Impl.this.t(_db);
         if (QSRoomDatabase_Impl.this.h != null) {
            int size = QSRoomDatabase_Impl.this.h.size();
            for (int i = 0; i < size; i++) {
               ((p0.b_2) QSRoomDatabase_Impl.this.h.get(i)).c(_db);
            }
         }

      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 _db) {
         // Runs after migrations and before validation, removing old tables left behind by a
         // migration.
         androidx.room.z0.c_2.a(_db);
      }

      // Compares the expected scan_record layout with the live one after a migration; any
      // difference in type, nullability, default or primary key fails with both descriptions.
      @Override
      protected r0.b_2 g(g_2 _db) {
         HashMap<String, androidx.room.z0.g_2.a> _columnsScanRecord = new HashMap<>(4);
         _columnsScanRecord.put("_id", new androidx.room.z0.g_2.a("_id", "INTEGER", true, 1, null, 1));
         // The default must be written exactly as in the CREATE and ALTER statements, quotes
         // included.
         _columnsScanRecord.put("barcode_format", new androidx.room.z0.g_2.a("barcode_format", "TEXT", true, 0, "'QR_CODE'", 1));
         _columnsScanRecord.put("content", new androidx.room.z0.g_2.a("content", "TEXT", true, 0, null, 1));
         _columnsScanRecord.put("date", new androidx.room.z0.g_2.a("date", "INTEGER", true, 0, null, 1));
         HashSet<androidx.room.z0.g_2.b_2> _foreignKeysScanRecord = new HashSet<>(0);
         HashSet<androidx.room.z0.g_2.d_2> _indicesScanRecord = new HashSet<>(0);
         androidx.room.z0.g_2 _infoScanRecord = new androidx.room.z0.g_2("scan_record", _columnsScanRecord, _foreignKeysScanRecord, _indicesScanRecord);
         androidx.room.z0.g_2 _existingScanRecord = androidx.room.z0.g_2.a(_db, "scan_record");
         if (!_infoScanRecord.equals(_existingScanRecord)) {
            return new r0.b_2(false, "scan_record(com.elvoto.qrscanner.database.ScanRecord).\n Expected:\n" + _infoScanRecord + "\n Found:\n" + _existingScanRecord);
         } else {
            return new r0.b_2(true, (String)null);
         }
      }
   }, "1f0732ff3c0a15da95583cb07ab497c0", "b7fb71ec90ad442b0b7ba5b1f0199aa9");
      h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
      return config.a.a(_sqliteConfig);
   }

   @Override
   public List<androidx.room.y0.b_2> h(Map<Class<? extends androidx.room.y0.a>, androidx.room.y0.a> autoMigrationSpecs) {
      // No automatic migrations; the 1 to 2 change is handled by the manual migration.
      return Arrays.asList(new androidx.room.y0.b_2[0]);
   }

   @Override
   public Set<Class<? extends androidx.room.y0.a>> m() {
      HashSet<Class<? extends androidx.room.y0.a>> specs = new HashSet<>();
      return specs;
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> n() {
      HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
      converters.put(ScanRecordDao.class, ScanRecordDaoImpl.getRequiredConverters());
      return converters;
   }
}
