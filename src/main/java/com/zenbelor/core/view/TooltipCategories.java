/*
 * Pairs each tooltip kind with a text string resource id and an arrow color resource id, returned
 * by getStringResId and getArrowColor. Four constants share ColorResources.tooltip_arrow; only
 * RECORDER uses recorder_tooltip_arrow.
 */
package com.zenbelor.core.view;

import com.zenbelor.core.ColorResources;
import com.zenbelor.core.StringResources;

public enum TooltipCategories {
    SHARE_GROUP(StringResources.tooltip_share_group, ColorResources.tooltip_arrow),
    SHARE_TOPIC(StringResources.tooltip_share_topic, ColorResources.tooltip_arrow),
    CREATE_TOPIC(StringResources.tooltip_create_topic, ColorResources.tooltip_arrow),
    FIRST_TOPIC(StringResources.tooltip_first_topic, ColorResources.tooltip_arrow),
    RECORDER(StringResources.tooltip_recorder, ColorResources.recorder_tooltip_arrow);
    
    private final int arrowColor;
    private final int stringResId;

    /**
     * Arguments come as text first and color second, the reverse of the field declarations, so a
     * new constant must list its string resource before its color.
     */
    TooltipCategories(int stringResId, int arrowColor) {
        this.stringResId = stringResId;
        this.arrowColor = arrowColor;
    }

    public final int getArrowColor() {
        return this.arrowColor;
    }

    public final int getStringResId() {
        return this.stringResId;
    }
}
