package com.britebex.app.zenbelor.model

import java.io.IOException

data class ZenbelorError(
    // null if this exception was because of an unknown error
    val error: ErrorType?,
    // null if this is not an access control exception
    val accessControlType: AccessControlType?,
    val status: Int
) : IOException()
