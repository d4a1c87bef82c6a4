package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2

enum class ErrorType {
  @c_2("student_blocked") STUDENT_BLOCKED
}
