package com.zenbelor.model

import pd.c_2

enum class ErrorType {
  @c_2("student_blocked") STUDENT_BLOCKED
}
