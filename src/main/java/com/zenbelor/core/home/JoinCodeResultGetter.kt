/*
 * Reads the join code result out of a given JoinCodeState.
 */
package com.zenbelor.core.home

import joincode.JoinCodeState

private object JoinCodeResultGetter {
    fun get(receiver: JoinCodeState) = receiver.joinCodeResult
}
