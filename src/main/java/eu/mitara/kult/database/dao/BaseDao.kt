/*
 * Gives generic Room insert, update and delete operations for entity T to the DAOs that extend it.
 * Plain inserts use Room's default ABORT strategy, so a duplicate key throws. The ignore variants
 * skip duplicates, and the single-object one returns -1 for a skipped row.
 */
package eu.mitara.kult.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert
    fun insert(obj: T)

    @Insert
    fun insert(vararg obj: T)

    @Insert
    fun insert(objList: List<T>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertWithIgnoreConflictStrategy(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertWithIgnoreConflictStrategy(objList: List<T>)

    @Update
    fun update(obj: T)

    @Delete
    fun delete(obj: T)

    @Delete
    suspend fun deleteSuspend(obj: T)
}
