/*
 * Takes a fragment result and passes the Language stored under LANGUAGE to the fragment's view
 * model; the request key is ignored, and a missing value becomes null.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import com.zenbelor.model.Language

internal class TopicSettingsFragmentOnViewCreated21(topicSettingsFragment: TopicSettingsFragment) : Function2<String, Bundle, Unit> {
    private val fragment: TopicSettingsFragment = topicSettingsFragment

    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.setLanguage(bundle.getSerializable("LANGUAGE") as? Language)
        return
    }
}
