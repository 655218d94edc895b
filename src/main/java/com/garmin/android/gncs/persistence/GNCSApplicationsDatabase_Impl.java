/*
 * Implements the abstract applications database over a single application_info table. j builds an
 * open callback whose hooks create or drop that table, run the entries of h at several stages and
 * compare the stored schema with the expected one. It then puts config.a, config.b and that
 * callback into a configuration that config.c turns into the returned open helper. f empties the
 * table in a transaction and then checkpoints and vacuums, and applicationInfoDao hands out one
 * lazily built DAO per database object.
 */
package com.garmin.android.gncs.persistence;

import androidx.annotation.N_2;
import androidx.room.E_2;
import androidx.room.i_2;
import androidx.room.util.g_2;
import androidx.room.w0_2;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GNCSApplicationsDatabase_Impl extends GNCSApplicationsDatabase {
  private volatile ApplicationDao _applicationDao;

  @Override
  @N_2
  protected SupportSQLiteOpenHelper j(@N_2 final i_2 config) {
    final w0_2 _openCallback = new w0_2(config, new w0_2.b_2(1) {
      @Override
      public void a(@N_2 final V.c_2 db) {
        // packageName is the NOT NULL primary key, so each package has at most one row.
        db.z("CREATE TABLE IF NOT EXISTS `application_info` (`packageName` TEXT NOT NULL, `displayName` TEXT, `type` TEXT, `enabled` INTEGER NOT NULL, `isDeviceSupported` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row here, and its string equals the first of the two
        // strings passed after this callback.
        db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40356b978dc7ec7ab23048acac1980b4')");
      }

      @Override
      public void b(@N_2 final V.c_2 db) {
        db.z("DROP TABLE IF EXISTS `application_info`");
        // After the drop, each entry of h, when h is not null, has b called with the same db, in
        // list order.
        if (GNCSApplicationsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GNCSApplicationsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GNCSApplicationsDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(@N_2 final V.c_2 db) {
        if (GNCSApplicationsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GNCSApplicationsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GNCSApplicationsDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(@N_2 final V.c_2 db) {
        // Field a is set before D(db) runs, and the entries of h are called only after both.
        GNCSApplicationsDatabase_Impl.this.a = db;
        GNCSApplicationsDatabase_Impl.this.D(db);
        if (GNCSApplicationsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GNCSApplicationsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GNCSApplicationsDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(@N_2 final V.c_2 db) {
      }

      @Override
      public void f(@N_2 final V.c_2 db) {
        androidx.room.util.b_2.b(db);
      }

      @Override
      @N_2
      public w0_2.c_2 g(@N_2 final V.c_2 db) {
        final HashMap<String, g_2.a_2> _columnsApplicationInfo = new HashMap<String, g_2.a_2>(5);
        _columnsApplicationInfo.put("packageName", new g_2.a_2("packageName", "TEXT", true, 1, null, 1));
        _columnsApplicationInfo.put("displayName", new g_2.a_2("displayName", "TEXT", false, 0, null, 1));
        _columnsApplicationInfo.put("type", new g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsApplicationInfo.put("enabled", new g_2.a_2("enabled", "INTEGER", true, 0, null, 1));
        _columnsApplicationInfo.put("isDeviceSupported", new g_2.a_2("isDeviceSupported", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysApplicationInfo = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesApplicationInfo = new HashSet<g_2.f_2>(0);
        final g_2 _infoApplicationInfo = new g_2("application_info", _columnsApplicationInfo, _foreignKeysApplicationInfo, _indicesApplicationInfo);
        final g_2 _existingApplicationInfo = g_2.a(db, "application_info");
        // The expected table has five columns, with packageName at primary-key position 1 and no
        // foreign keys or indices. Any difference from the table read from db gives a false result
        // whose message prints both; otherwise the result is true with no message.
        if (!_infoApplicationInfo.equals(_existingApplicationInfo)) {
          return new w0_2.c_2(false, "application_info(com.garmin.android.gncs.GNCSApplicationInfo).\n"
                  + " Expected:\n" + _infoApplicationInfo + "\n"
                  + " Found:\n" + _existingApplicationInfo);
        }
        return new w0_2.c_2(true, null);
      }
    }, "40356b978dc7ec7ab23048acac1980b4", "c378147629b4924d38632db311dfe485");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final SupportSQLiteOpenHelper _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @N_2
  protected E_2 i() {
    // No shadow tables or views exist, so both maps are empty and only application_info is passed
    // in.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new E_2(this, _shadowTablesMap, _viewTables, "application_info");
  }

  /**
   * The delete sits between e() and Q(), and k() is in finally so it runs even if the delete
   * throws. The checkpoint and the conditional VACUUM follow k().
   */
  @Override
  public void f() {
    super.c();
    final V.c_2 _db = super.s().e1();
    try {
      super.e();
      _db.z("DELETE FROM `application_info`");
      super.Q();
    } finally {
      super.k();
      _db.h1("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.t1()) {
        _db.z("VACUUM");
      }
    }
  }

  @Override
  public ApplicationDao applicationInfoDao() {
    // The field is volatile and is checked again under the lock, so concurrent first calls still
    // create one ApplicationDaoImpl, and later calls skip the lock.
    if (_applicationDao != null) {
      return _applicationDao;
    } else {
      synchronized(this) {
        if(_applicationDao == null) {
          _applicationDao = new ApplicationDaoImpl(this);
        }
        return _applicationDao;
      }
    }
  }

  @Override
  @N_2
  public List<T.b_2> m(@N_2 final Map<Class<? extends T.a_2>, T.a_2> autoMigrationSpecs) {
    // This returns an empty list whatever specs are passed in, and u returns an empty set.
    return new ArrayList<T.b_2>();
  }

  @Override
  @N_2
  public Set<Class<? extends T.a_2>> u() {
    final Set<Class<? extends T.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends T.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @N_2
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only ApplicationDao is listed, with the converters that ApplicationDaoImpl reports it needs.
    _typeConvertersMap.put(ApplicationDao.class, ApplicationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
