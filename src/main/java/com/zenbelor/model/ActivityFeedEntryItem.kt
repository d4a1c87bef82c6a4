/*
 * Describes one activity feed entry by its view type, with optional text or event and flags for
 * which recent time range it falls in, all defaulting to false.
 */
package com.zenbelor.model

data class ActivityFeedEntryItem(val viewType: ActivityFeedEntryType,
                                 val text: String? = null,
                                 val activityFeedEvent: ActivityFeedEvent? = null,
                                 val occurredWithinLast24Hours: Boolean = false,
                                 val occurredYesterday: Boolean = false,
                                 val occurredWithin2to6Days: Boolean = false,
                                 val occurredWithinLast31Days: Boolean = false
)
