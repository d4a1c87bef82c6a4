/*
 * Sends a content report for a topic, group, comment or response. execute first turns the selected
 * sub-category's resource value into fixed English text. When the value has no mapping, it fails
 * with IllegalStateException before any repository call. Otherwise it picks the repository call
 * from the item type in ReportArgs. The dispatcher is handed to CoroutineUseCase, and the
 * ViewModel invokes the use case with a Pair of the args and the selection.
 */
package com.zenbelor.core.report.subcategory

import com.zenbelor.core.StringResources
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.response.TopicResponseRepository
import com.zenbelor.model.ReportBody
import com.zenbelor.model.ReportItemType
import com.zenbelor.model.ReportSubCategory
import kotlinx.coroutines.CoroutineDispatcher
import logging.TraceLogger

class SubmitConcernUseCase constructor(
        private val groupRepository: GroupRepository,
        private val topicRepository: TopicRepository,
        private val topicResponseRepository: TopicResponseRepository,
        private val ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Pair<ReportArgs, ReportSubCategory>, Unit>(ioDispatcher) {

    override suspend fun execute(args: Pair<ReportArgs, ReportSubCategory>) {
        val reportArgs = args.first
        val englishConcern = getDisplayString(args.second.value)

        // A value outside the sixteen mapped resources is logged and thrown here, so no report is
        // sent.
        if (englishConcern == null) {
            TraceLogger.d("No English String found for selected value.")
            throw IllegalStateException("No English String found for selected value.")
        }

        // Each branch reads only the ids it needs: topics use groupId and topicId, and groups use
        // groupId alone. Any other item type falls to the else branch and completes without a
        // call.
        when (reportArgs.itemType) {
            ReportItemType.TOPIC -> {
                topicRepository
                        .reportTopic(
                                reportArgs.groupId,
                                reportArgs.topicId,
                                ReportBody(englishConcern))
            }
            ReportItemType.GROUP -> {
                groupRepository
                        .reportGroup(
                                reportArgs.groupId,
                                ReportBody(englishConcern))
            }
            // Comments and responses share one call keyed by groupId and responseId.
            ReportItemType.COMMENT,
            ReportItemType.RESPONSE -> {
                topicResponseRepository
                        .reportResponse(
                                reportArgs.groupId,
                                reportArgs.responseId,
                                ReportBody(englishConcern))
            }
            else -> Unit
        }
    }

    // Maps the selected sub-category's string resource to the English text sent with the report.
    private fun getDisplayString(value: Int): String? {
        // The text goes into ReportBody as-is, so different resources can yield identical text.
        // report_illegal_exploitation_or_abuse and report_safety_exploitation_or_abuse both give
        // "Exploitation or abuse", and both invasion-of-privacy resources give "Invasion of
        // privacy".
        return when (value) {
            StringResources.report_content_blood_or_gore -> "Blood or gore"
            StringResources.report_content_hate_speech -> "Hate speech"
            StringResources.report_content_false_information -> "False information"
            StringResources.report_content_nudity -> "Nudity"
            StringResources.report_content_profanity -> "Profanity"
            StringResources.report_content_violence -> "Violence"
            StringResources.report_illegal_exploitation_or_abuse -> "Exploitation or abuse"
            StringResources.report_illegal_impersonation -> "Impersonation"
            StringResources.report_illegal_invasion_of_privacy -> "Invasion of privacy"
            StringResources.report_illegal_pornography -> "Pornography"
            StringResources.report_illegal_terrorism -> "Terrorism"
            StringResources.report_illegal_threatening_behavior -> "Threatening behavior"
            StringResources.report_safety_bullying -> "Bullying"
            StringResources.report_safety_exploitation_or_abuse -> "Exploitation or abuse"
            StringResources.report_safety_invasion_of_privacy -> "Invasion of privacy"
            StringResources.report_safety_self_harm -> "Self-harm"
            else -> null
        }
    }
}
