/*
 * Reads and writes widget_resources rows for WidgetResourceEntity objects through suspend-style
 * methods that return via a Continuation. The constructor prepares one insertion adapter and one
 * reusable delete statement, both bound to the same RoomDatabase. The two write methods each run
 * their statement inside an explicit transaction. The read method builds its query before
 * dispatch, maps cursor columns by name onto new entities, and releases the cursor and query when
 * finished.
 */
package com.jalleto.mdrtmember.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalleto.mdrtmember.database.entities.WidgetResourceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WidgetResourceDao_Impl implements WidgetResourceDao {
    /**
     * The database that every statement runs against and whose transactions wrap the writes.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT text and the binding order for saveResource.
     */
    private final EntityInsertionAdapter<WidgetResourceEntity> __insertionAdapterOfWidgetResourceEntity;
    /**
     * One compiled DELETE statement shared across calls. Callers must pair acquire with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteResourcesWithWidgetId;

    public WidgetResourceDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWidgetResourceEntity = new EntityInsertionAdapter<WidgetResourceEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the next
                // autoincrement id. An entity with id 0 gets a fresh id, while id 5 is inserted as
                // 5; OR ABORT fails that insert if row 5 already exists.
                return "INSERT OR ABORT INTO `widget_resources` (`resource_id`,`widget_id`,`content_type`,`title`,`image_url`,`user_content_type`,`completion_time`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WidgetResourceEntity widgetResourceEntity) {
                // Bind positions 1 to 8 follow the column order in createQuery, with id last at
                // position 8.
                supportSQLiteStatement.bindLong(1, widgetResourceEntity.getResourceId());
                supportSQLiteStatement.bindLong(2, widgetResourceEntity.getWidgetId());
                // Each nullable string is checked first, so a null field is stored as SQL NULL
                // rather than passed to bindString.
                if (widgetResourceEntity.getContentType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, widgetResourceEntity.getContentType());
                }
                if (widgetResourceEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, widgetResourceEntity.getTitle());
                }
                if (widgetResourceEntity.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, widgetResourceEntity.getImageUrl());
                }
                if (widgetResourceEntity.getUserContentType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, widgetResourceEntity.getUserContentType());
                }
                if (widgetResourceEntity.getCompletionTime() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, widgetResourceEntity.getCompletionTime());
                }
                // A value of 0 here becomes NULL through nullif, which triggers id assignment.
                supportSQLiteStatement.bindLong(8, widgetResourceEntity.getId());
            }
        };
        this.__preparedStmtOfDeleteResourcesWithWidgetId = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The widget id is bound at position 1 on every acquire, before the statement
                // executes.
                return "DELETE FROM widget_resources WHERE widget_id = ?";
            }
        };
    }

    @Override // com.jalleto.mdrtmember.database.dao.WidgetResourceDao
    public Object saveResource(final WidgetResourceEntity widgetResourceEntity, Continuation<? super Unit> continuation) {
        // The true flag makes the insert run on Room's transaction dispatcher. The coroutine
        // resumes with Unit once the callable finishes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. If insert throws, the row is rolled back and the exception propagates.
                WidgetResourceDao_Impl.this.__db.beginTransaction();
                try {
                    WidgetResourceDao_Impl.this.__insertionAdapterOfWidgetResourceEntity.insert(widgetResourceEntity);
                    WidgetResourceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WidgetResourceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.jalleto.mdrtmember.database.dao.WidgetResourceDao
    public Object deleteResourcesWithWidgetId(final int widgetId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released only after
                // it ends. This keeps the shared statement in use until the write finishes, even
                // on failure.
                SupportSQLiteStatement acquire = WidgetResourceDao_Impl.this.__preparedStmtOfDeleteResourcesWithWidgetId.acquire();
                acquire.bindLong(1, widgetId);
                WidgetResourceDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes every row whose widget_id matches; a widget with no rows simply
                    // deletes nothing. The affected-row count is discarded.
                    acquire.executeUpdateDelete();
                    WidgetResourceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WidgetResourceDao_Impl.this.__db.endTransaction();
                    WidgetResourceDao_Impl.this.__preparedStmtOfDeleteResourcesWithWidgetId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.jalleto.mdrtmember.database.dao.WidgetResourceDao
    public Object getResourcesByWidgetId(int widgetId, Continuation<? super List<WidgetResourceEntity>> continuation) {
        // Only the six rows with the highest id are returned, newest first. For example, a widget
        // with rows whose ids run 1 to 9 yields ids 9, 8, 7, 6, 5 and 4.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM widget_resources WHERE widget_id = ? ORDER BY id DESC LIMIT 6", 1);
        acquire.bindLong(1, widgetId);
        // false means the read needs no transaction. The cancellation signal is tied to the
        // calling coroutine.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<WidgetResourceEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<WidgetResourceEntity> call() throws Exception {
                Cursor query = DBUtil.query(WidgetResourceDao_Impl.this.__db, acquire, false, null);
                try {
                    // Indexes are looked up by name once, before the loop; a missing column makes
                    // the read throw instead of silently misreading.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "resource_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "widget_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content_type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "user_content_type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "completion_time");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // Sized from the cursor count, so a widget with no rows yields an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The constructor takes the seven data columns, and each nullable TEXT
                        // column becomes a Java null when the cursor holds NULL.
                        WidgetResourceEntity widgetResourceEntity = new WidgetResourceEntity(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        // id is not a constructor argument, so it is set afterwards from its own
                        // column.
                        widgetResourceEntity.setId(query.getInt(columnIndexOrThrow8));
                        arrayList.add(widgetResourceEntity);
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query in finally returns both even when
                    // mapping throws; acquire must not be used after release.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
