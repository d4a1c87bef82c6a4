package com.zenbelor.model

import java.io.IOException

data class ZenbelorError(
    val error: ErrorType?,
    val accessControlType: AccessControlType?,
    val status: Int
) : IOException()
