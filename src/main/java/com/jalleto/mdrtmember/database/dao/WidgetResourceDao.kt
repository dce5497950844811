/*
 * Room DAO for saving, deleting and reading widget resources by widget id.
 */
package com.jalleto.mdrtmember.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalleto.mdrtmember.database.entities.WidgetResourceEntity

@Dao
interface WidgetResourceDao {

    companion object {
        const val SMALL_WIDGET_ID = Integer.MIN_VALUE
    }

    @Transaction
    suspend fun saveResource(resourceEntity: WidgetResourceEntity)

    @Transaction
    suspend fun deleteResourcesWithWidgetId(widgetId: Int)

    /**
     * Returns at most six rows, newest insert first. For example, with eight rows stored for an
     * id, the six with the highest rowid come back.
     */
    @Transaction
    @Query("SELECT * FROM widget_resources WHERE widgetId = :widgetId ORDER BY rowid DESC LIMIT 6")
    suspend fun getResourcesByWidgetId(widgetId: Int): List<WidgetResourceEntity>
}
