/*
 * Declares a final class with no members.
 */
package com.zenbelor.model;

public final class PageKt {
}
