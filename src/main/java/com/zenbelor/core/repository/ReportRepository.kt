/*
 * Fetches a report by token through ReportApi, wrapped in the inherited safeApiResult.
 */
package com.zenbelor.core.repository

import api.ReportApi

class ReportRepository constructor(
    private val reportApi: ReportApi
) : BaseRepository() {
    suspend fun getReport(token: String) = safeApiResult { reportApi.getReport(token) }
}
