/*
 * Opens and describes the SQLite database that holds the widget_resources table. createOpenHelper
 * supplies a RoomOpenHelper delegate that creates, drops, migrates, opens and validates that one
 * table and forwards each lifecycle event to any registered callbacks. widgetResourceDao lazily
 * builds one DAO bound to this database and reuses it on every later call. The invalidation
 * tracker watches the same table. clearAllTables empties the table in a transaction, then
 * checkpoints the write-ahead log and compacts the file.
 */
package com.jalleto.mdrtmember.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalleto.mdrtmember.database.dao.WidgetResourceDao;
import com.jalleto.mdrtmember.database.dao.WidgetResourceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the widget_resources table, schema version 3; the identity hash written at
 * creation and the one checked on open must both match the entity definition or Room treats the
 * stored schema as foreign.
 */
public final class MDRTMemberDatabase_Impl extends MDRTMemberDatabase {
    /**
     * Volatile, so a thread reading it outside the lock sees a fully built DAO once it has been
     * assigned; it stays null until the first call to widgetResourceDao.
     */
    private volatile WidgetResourceDao _widgetResourceDao;

    @Override
    public WidgetResourceDao widgetResourceDao() {
        WidgetResourceDao widgetResourceDao;
        // The fast path skips locking once the DAO exists, so after the first call readers never
        // contend for the monitor.
        if (this._widgetResourceDao != null) {
            return this._widgetResourceDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads that both saw null still create
            // only one WidgetResourceDao_Impl.
            if (this._widgetResourceDao == null) {
                this._widgetResourceDao = new WidgetResourceDao_Impl(this);
            }
            // The value is copied into a local inside the lock, so the method returns exactly the
            // instance it saw there.
            widgetResourceDao = this._widgetResourceDao;
        }
        return widgetResourceDao;
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 3 is handed to the delegate, so any existing file with a different version goes
        // through migration or, failing that, dropAllTables.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The column definitions must agree with onValidateSchema. resource_id and
                // widget_id are NOT NULL, the five TEXT columns allow null, and id is the only
                // key, with AUTOINCREMENT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `widget_resources` (`resource_id` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `content_type` TEXT, `title` TEXT, `image_url` TEXT, `user_content_type` TEXT, `completion_time` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key makes INSERT OR REPLACE overwrite the one row instead of adding
                // another. The hash must equal the first hash passed to RoomOpenHelper below, or
                // the next open rejects the file.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cddc03d382c133e86bb0c7aefa17e331')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the data table is dropped. Each registered callback is then told, in list
                // order, that a destructive migration happened.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `widget_resources`");
                // A null callback list just means there is nothing to notify; the same guard
                // appears in onCreate and onOpen.
                if (MDRTMemberDatabase_Impl.this.mCallbacks != null) {
                    int size = MDRTMemberDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MDRTMemberDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (MDRTMemberDatabase_Impl.this.mCallbacks != null) {
                    int size = MDRTMemberDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MDRTMemberDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned before the tracker is set up and before the callbacks run,
                // so both already see the open connection.
                MDRTMemberDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                MDRTMemberDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MDRTMemberDatabase_Impl.this.mCallbacks != null) {
                    int size = MDRTMemberDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MDRTMemberDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Clears full-text-search sync triggers before any migration runs; the schema here
                // declares no such tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // No post-migration work is needed for this schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Holds the expected shape, one entry per column; the initial capacity of 8
                // matches the eight columns.
                HashMap hashMap = new HashMap(8);
                hashMap.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 0, null, 1));
                hashMap.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, 1));
                hashMap.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                hashMap.put("user_content_type", new TableInfo.Column("user_content_type", "TEXT", false, 0, null, 1));
                hashMap.put("completion_time", new TableInfo.Column("completion_time", "TEXT", false, 0, null, 1));
                // Column arguments are name, type, not-null flag, primary-key position, default
                // and origin. Only id has a primary-key position (1); 0 marks the other columns as
                // outside the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Both the foreign-key set and the index set are expected to be empty.
                TableInfo tableInfo = new TableInfo("widget_resources", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "widget_resources");
                // A mismatch fails the open. The message prints the expected and found table
                // descriptions side by side to make the difference visible.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "widget_resources(com.jalleto.mdrtmember.database.entities.WidgetResourceEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "cddc03d382c133e86bb0c7aefa17e331", "5ea9a891ed8454fdcfb373ae3704db06")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // There are no view or shadow-table mappings; widget_resources is the only table whose
        // writes notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "widget_resources");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below can
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `widget_resources`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a FULL checkpoint moves the deleted pages into the main
            // file. The cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // on this connection is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO reports an empty list, so no type converters have to be supplied for it.
        hashMap.put(WidgetResourceDao.class, WidgetResourceDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
