package com.britebex.app.zenbelor.model

import com.google.gson.annotations.SerializedName

enum class ErrorType{
    @SerializedName("student_blocked")STUDENT_BLOCKED
}
