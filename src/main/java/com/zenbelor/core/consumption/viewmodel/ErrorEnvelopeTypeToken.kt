/*
 * Subclassing TypeToken keeps the full type ErrorEnvelope<ContentFilteringError> readable by Gson
 * at runtime despite generic erasure.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.ContentFilteringError
import com.zenbelor.model.ErrorEnvelope
import com.google.gson.reflect.TypeToken

class ErrorEnvelopeTypeToken : TypeToken<ErrorEnvelope<ContentFilteringError>>()
