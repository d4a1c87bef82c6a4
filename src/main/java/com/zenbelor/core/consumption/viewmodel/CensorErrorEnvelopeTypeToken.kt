/*
 * Gson type token for ErrorEnvelope<ContentFilteringError>; the subclass keeps both type arguments
 * available at runtime.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.ContentFilteringError
import com.zenbelor.model.ErrorEnvelope
import com.google.gson.reflect.TypeToken

class CensorErrorEnvelopeTypeToken : TypeToken<ErrorEnvelope<ContentFilteringError>>()
