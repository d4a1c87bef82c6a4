/*
 * Runs topic creation as its own screen and hands the finished topic back to the caller.
 * TopicCreationContract packs a group id and an optional topic into intent extras. onCreate
 * forwards these as arguments to the creation destination of the navigation host. When the entry
 * fragment reports a ready topic, the activity returns it with RESULT_OK, which parseResult turns
 * into a TopicCreationResult.
 */
package com.zenbelor.core.topic.creation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.NavigationIds
import com.zenbelor.core.ViewIds
import com.zenbelor.model.topic.Topic
import java.io.Serializable

class TopicCreationActivity : SegmentController(), TopicDetailsEntryFragment.TopicCreationListener {

    override fun onTopicReady(topic: Topic) {
        // The topic is stored under RESULT_TOPIC_CREATED, which is the key parseResult reads back.
        setResult(Activity.RESULT_OK, Intent().also { it.putExtra(RESULT_TOPIC_CREATED, topic) })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(LayoutIds.activityTopicCreation)

        // If the launch has no group extra, the group id is -1.
        val groupId: Long = intent.getLongExtra(ARGUMENT_GROUP, -1L)
        val topic: Topic? = intent.getSerializableExtra(ARGUMENT_TOPIC) as? Topic
        val currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(ViewIds.navHostFragment)
        val navController = currentFragment?.findNavController()
        // If the layout has no navigation host fragment, no destination is opened.
        if (navController != null) {
            navController.navigate(
                resId = NavigationIds.topicCreationDestination,
                args = bundleOf(
                    "ARGUMENT_GROUP_ID" to groupId,
                    ARGUMENT_TOPIC to topic,
                )
            )
        }
    }

    /**
     * Finishes without setting a result, so the caller gets the default cancelled code and
     * parseResult returns null.
     */
    override fun onClosed() {
        finish()
    }

    companion object {
        private const val ARGUMENT_GROUP = "ARGUMENT_GROUP"
        private const val ARGUMENT_TOPIC = "ARGUMENT_TOPIC"

        /**
         * The result topic created
         */
        private const val RESULT_TOPIC_CREATED = "RESULT_TOPIC_CREATED"

        class TopicCreationContract : ActivityResultContract<Args, TopicCreationResult?>() {

            override fun createIntent(context: Context, input: Args): Intent {
                return Intent(context, TopicCreationActivity::class.java).apply {
                    putExtra(ARGUMENT_GROUP, input.groupId)
                    // A topic that is not Serializable is stored as null, so the safe cast in
                    // onCreate also gives null.
                    putExtra(ARGUMENT_TOPIC, input.topic as? Serializable)
                }
            }

            override fun parseResult(resultCode: Int, intent: Intent?): TopicCreationResult? {
                // Only an OK code with an intent produces a value, and any other code maps to
                // null.
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    TopicCreationResult(intent.getSerializableExtra(RESULT_TOPIC_CREATED) as Topic)
                } else {
                    null
                }
            }
        }

        class Args(
            val groupId: Long,
            val topic: Topic? = null,
        )

        data class TopicCreationResult(
            val topic: Topic,
        )
    }
}
