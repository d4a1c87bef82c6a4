/*
 * An empty final class with no members and no constants.
 */
package com.zenbelor.model;

public final class ModelConstants {
}
