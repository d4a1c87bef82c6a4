/*
 * Screen state for topic settings; each variant carries the settings, and Loaded is the only
 * variant.
 */
package com.zenbelor.core.topic

import com.zenbelor.model.TopicSettings

public sealed class TopicSettingsViewState(settings: TopicSettings) {
    public val settings: TopicSettings = settings

    public class Loaded(settings: TopicSettings) : TopicSettingsViewState(settings)
}
