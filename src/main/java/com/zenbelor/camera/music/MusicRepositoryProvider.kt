/*
 * Hands out a single MusicRepository to code needing the music catalog.
 */
package com.zenbelor.camera.music

/**
 * Provides an implementation of [MusicRepository].
 */
interface MusicRepositoryProvider {

    val musicRepository: MusicRepository
}
