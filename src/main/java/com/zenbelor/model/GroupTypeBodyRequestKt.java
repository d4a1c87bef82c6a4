/*
 * Holds one constant, the classroom group type id, which is 1.
 */
package com.zenbelor.model;

public final class GroupTypeBodyRequestKt {
    public static final int GROUP_TYPE_CLASSROOM_ID = 1;
}
