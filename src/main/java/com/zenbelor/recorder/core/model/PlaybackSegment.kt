/*
 * Pairs a video file with trim points, which may be absent.
 */
package com.zenbelor.recorder.core.model

import java.io.File

data class PlaybackSegment(val videoFile: File,
                           val trimPoints: TrimPoints?)
