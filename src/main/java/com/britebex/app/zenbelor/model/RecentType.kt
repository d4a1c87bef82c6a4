/*
 * Names three kinds of recent item: GRID, TOPIC and MIXTAPE.
 */
package com.britebex.app.zenbelor.model

enum class RecentType {
    GRID, TOPIC, MIXTAPE
}
