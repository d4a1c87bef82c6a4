/*
 * Room DAO for the recent_grids and recent_topics tables, whose rows pair an id with a created_at
 * time; reads list rows newest first.
 */
package com.zenbelor.core.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import com.zenbelor.model.RecentGrid
import com.zenbelor.model.RecentTopic
import io.reactivex.Single
import io.reactivex.g_2

/**
 * DAO class for the recents list
 */
@Dao
abstract class RecentDao(mRoomDatabase: RoomDatabase) {

    /**
     * COALESCE picks the stored created_at when the id already exists, so INSERT OR REPLACE
     * rewrites the row with its old time: a grid saved at 100 and updated with 500 stays at 100
     * and keeps its place in the list.
     */
    @Query(
        """INSERT OR REPLACE INTO recent_grids (id, created_at) VALUES(:id,
                COALESCE((SELECT created_at FROM recent_grids WHERE id=:id), :createdAt));
                """
    )
    abstract fun updateGridTimestamp(id: String, createdAt: Long): Int

    /**
     * Deletes every grid outside the 17 with the largest created_at; with 17 or fewer rows nothing
     * is removed.
     */
    @Query(
        """WITH latest_grids AS (SELECT * FROM recent_grids ORDER BY created_at DESC LIMIT 17)
            DELETE FROM recent_grids WHERE id NOT IN (SELECT id FROM latest_grids);
                """
    )
    abstract fun trimGridTimestamp(id: String, createdAt: Long): Int

    @Query("SELECT * FROM recent_grids WHERE id=:id")
    abstract fun getRecentGrid(id: String): RecentGrid?

    @Query("DELETE FROM recent_grids       WHERE id=:id")
    abstract fun deleteGrid(id: String)

    @Insert()
    abstract fun insertGrids(vararg grids: RecentGrid)

    @Query("SELECT * FROM recent_grids ORDER BY created_at DESC")
    abstract fun loadRecentGrids(): Single<List<RecentGrid>>

    @Query("SELECT * FROM recent_grids ORDER BY created_at DESC")
    abstract fun observeRecentGrids(): g_2<List<RecentGrid>>

    /**
     * Same keep-first-time upsert as for grids, applied to recent_topics.
     */
    @Query(
        """INSERT OR REPLACE INTO recent_topics (id, created_at) VALUES(:id,
                COALESCE((SELECT created_at FROM recent_topics WHERE id=:id), :createdAt));
                """
    )
    abstract fun updateTopicTimestamp(id: String, createdAt: Long): Int

    @Query("DELETE FROM recent_topics WHERE id=:id")
    abstract fun deleteTopic(id: String)

    @Query("SELECT * FROM recent_topics ORDER BY created_at DESC")
    abstract fun loadRecentTopics(): Single<List<RecentTopic>>

    /**
     * Clears only recent_grids; recent_topics rows stay.
     */
    @Query("DELETE FROM recent_grids")
    abstract fun deleteAll()
}
