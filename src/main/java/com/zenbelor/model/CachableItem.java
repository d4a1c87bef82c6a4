/*
 * Requires an item to report when it was last accessed and when it was last inserted, both as
 * threeten Instants.
 */
package com.zenbelor.model;

import org.threeten.bp.Instant;

public interface CachableItem {
    Instant getLastAccessTime();

    Instant getLastInsertionTime();
}
