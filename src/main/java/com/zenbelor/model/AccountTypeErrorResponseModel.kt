/*
 * Per-step error lists that stay null when a step is absent, plus a shared step-required message
 * constant.
 */
package com.zenbelor.model

data class AccountTypeErrorResponseModel(
        var registration: List<String>? = null,
        var ageConfirmation: List<String>? = null,
        var terms: List<String>? = null
) {
    companion object {
        val STEP_REQUIRED = "step required"
    }
}
