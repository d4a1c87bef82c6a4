/*
 * Names the two selection states, Group and Topic, in that order.
 */
package com.zenbelor.core.recorder.components.submission.selection;

public enum SelectionState {
    Group,
    Topic
}
