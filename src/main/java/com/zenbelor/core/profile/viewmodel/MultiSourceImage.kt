package com.zenbelor.core.profile.viewmodel

import com.zenbelor.model.ZenbelorImageUrl
import java.io.File

/**
 * An image given as a remote URL, a local file, or neither, since both default to null.
 */
data class MultiSourceImage(val url: ZenbelorImageUrl? = null,
                            val file: File? = null)
