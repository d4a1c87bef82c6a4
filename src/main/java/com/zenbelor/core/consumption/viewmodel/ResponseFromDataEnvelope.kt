/*
 * Unwraps a DataEnvelope by returning its data field, usable wherever a plain function is
 * expected.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.response.ResponseV5

internal object ResponseFromDataEnvelope : (DataEnvelope<ResponseV5>) -> ResponseV5 {
    override fun invoke(p1: DataEnvelope<ResponseV5>): ResponseV5 = p1.data
}
