/*
 * Unwraps a report envelope and returns the report with its token replaced by the token stored at
 * construction.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.Report
import com.zenbelor.model.VanityTokenExceptions

private class GetReportLambda(private val token: String) : Function1<DataEnvelope<Report>, Report> {
    /**
     * Throws JoinCodeNotFoundException if data is null or responses is an empty list; a null
     * responses list does not throw.
     */
    override fun invoke(it: DataEnvelope<Report>) = if (it.data == null || it.data?.responses?.isEmpty() == true) {
        throw VanityTokenExceptions.JoinCodeNotFoundException
    } else {
        it.data!!.copy(token = token)
    }
}
