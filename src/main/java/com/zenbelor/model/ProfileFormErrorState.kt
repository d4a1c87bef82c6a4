/*
 * Lists profile form error states; only an empty name is defined.
 */
package com.zenbelor.model

enum class ProfileFormErrorState {
    ERROR_NAME_EMPTY
}
