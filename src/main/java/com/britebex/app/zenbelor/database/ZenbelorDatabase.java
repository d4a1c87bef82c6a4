/*
 * Declares the Room database contract for the app, with one abstract accessor for each of its two
 * data access objects.
 */
package com.britebex.app.zenbelor.database;

import androidx.room.RoomDatabase;

import com.britebex.app.zenbelor.dao.RecentDao;
import com.britebex.app.zenbelor.dao.upload.StoredResponseUploadDao;

public abstract class ZenbelorDatabase extends RoomDatabase {
    public abstract RecentDao recentDao();

    public abstract StoredResponseUploadDao storedResponseUploadDao();
}
