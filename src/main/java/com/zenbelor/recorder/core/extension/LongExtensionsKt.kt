/*
 * Returns the receiver unchanged, usable where a Long-to-Long function reference is expected.
 */
package com.zenbelor.recorder.core.extension

fun Long.identity(): Long = this
