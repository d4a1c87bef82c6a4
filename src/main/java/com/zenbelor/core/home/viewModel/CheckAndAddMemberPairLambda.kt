/*
 * Combines a student envelope and embed details into one Pair, with the first argument first, so
 * both results can move on together.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.Student

private object CheckAndAddMemberPairLambda : Function2<DataEnvelope<Student>, EmbedDetails, Pair<DataEnvelope<Student>, EmbedDetails>> {
    override fun invoke(t1: DataEnvelope<Student>, t2: EmbedDetails) = Pair(t1, t2)
}
