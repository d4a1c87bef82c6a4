package com.zenbelor.model

enum class FilterState {
  SHOW_OWN_GROUPS,
  SHOW_PARTICIPANT_GROUPS,
  SHOW_ACTIVE_GROUPS,
}
