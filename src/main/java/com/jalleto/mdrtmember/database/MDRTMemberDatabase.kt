/*
 * Room database that holds widget resource rows and gives access to them through a DAO. A
 * process-wide single instance is built lazily from the application context.
 */
package com.jalleto.mdrtmember.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jalleto.mdrtmember.database.dao.WidgetResourceDao
import com.jalleto.mdrtmember.database.entities.WidgetResourceEntity

@Database(entities = [WidgetResourceEntity::class], version = 3, exportSchema = false)
abstract class MDRTMemberDatabase : RoomDatabase()  {

    companion object {

        @Volatile
        private var INSTANCE: MDRTMemberDatabase? = null

        /**
         * The whole check-and-build runs under the lock, so concurrent first callers get one
         * instance. Using applicationContext avoids holding an activity. The destructive fallback
         * means a version bump without a migration drops the stored rows.
         */
        fun getInstance(context: Context): MDRTMemberDatabase =
                synchronized(this) {
                    INSTANCE
                            ?: Room.databaseBuilder(context.applicationContext,
                                    MDRTMemberDatabase::class.java, "mdrt_member_database")
                                    .fallbackToDestructiveMigration()
                                    .build()
                                    .also { INSTANCE = it }
                }
    }

    abstract fun widgetResourceDao() : WidgetResourceDao

}
