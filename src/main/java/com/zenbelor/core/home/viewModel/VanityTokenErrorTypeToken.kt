/*
 * Gson type token that keeps the full generic type ErrorEnvelope<VanityTokenErrorResponse>
 * available at runtime for parsing.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.ErrorEnvelope
import com.zenbelor.model.VanityTokenErrorResponse
import com.google.gson.reflect.TypeToken

private class VanityTokenErrorTypeToken : TypeToken<ErrorEnvelope<VanityTokenErrorResponse>>()
