/*
 * Declares the Room database whose abstract getters each return one data-access type (RecentDao,
 * StickerRepository2 and MediaHelperProvider), implemented by a concrete subclass.
 */
package com.zenbelor.core.database;

import androidx.room.RoomDatabase;

import com.zenbelor.core.repository.RecentDao;
import com.zenbelor.core.repository.StickerRepository2;

import media.MediaHelperProvider;

public abstract class ZenbelorDatabase extends RoomDatabase {

    public abstract RecentDao getMixtapeDao();

    public abstract StickerRepository2 getGroupDao();

    public abstract MediaHelperProvider getProfileDao();
}
