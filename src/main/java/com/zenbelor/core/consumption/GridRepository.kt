/*
 * Fetches one grid's topics ordered by position descending, and getPagedData requests each
 * following page by its URL through the same client.
 */
package com.zenbelor.core.consumption

import com.zenbelor.api.ZenbelorClient
import com.zenbelor.core.extension.getPagedData
import com.zenbelor.model.Page
import com.zenbelor.model.Topic
import io.reactivex.Single

class GridRepository {

    fun getTopicsForGrid(gridId: Long): Single<Page<Topic>> {
        val criteria = mapOf(
            "order_by" to "position",
            "direction" to "desc"
        )

        return ZenbelorClient.getInstance()
            .getTopics(gridId, criteria, false)
            .getPagedData { url -> ZenbelorClient.getInstance().getTopics(url) }
    }
}
