/*
 * Returns a Shorts subfolder inside the app-specific external music, pictures or movies directory,
 * creating it on each call. The result of mkdirs is ignored, so an existing folder is fine.
 */
package com.zenbelor.recorder.core.extension

import android.content.Context
import android.os.Environment
import java.io.File

fun Context.getMusicShortsDir(): File =
    File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Shorts").also {
        it.mkdirs()
    }

fun Context.getPicturesShortsDir(): File =
    File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Shorts").also {
        it.mkdirs()
    }

fun Context.getMoviesShortsDir(): File =
    File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Shorts").also {
        it.mkdirs()
    }
