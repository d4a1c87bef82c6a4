/*
 * Handles a student membership envelope by saving the member and then continuing with the same
 * vanity token details. For the invited role, that only happens after the group has been joined.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.MembershipRole
import com.zenbelor.model.Student
import com.zenbelor.model.VanityTokenDetails
import io.reactivex.Single
import io.reactivex.SingleSource

internal class SubmitJoinCodeMembershipHandler constructor(
    private val model: CodeValidationViewModel,
    private val vanityTokenDetails: VanityTokenDetails
) : Function1<DataEnvelope<Student>, SingleSource<out VanityTokenDetails>> {

    override fun invoke(envelope: DataEnvelope<Student>): SingleSource<out VanityTokenDetails> {
        // This call runs before the role check, so it happens in both branches.
        model.saveMemberIfNotLoggedIn(vanityTokenDetails, envelope)

        // Invited members have to join the group before continuing
        return if (envelope.data.role == MembershipRole.INVITED) {
            // A missing student id is sent as 0. toSingle emits the details only once the join
            // completes, and a failed join fails the returned single.
            model.joinGroupCompletable(vanityTokenDetails.group.id, envelope.data.id ?: 0)
                .toSingle { vanityTokenDetails }
        } else {
            // Any role other than INVITED continues at once with the details left unchanged.
            Single.fromCallable { vanityTokenDetails }
        }
    }

}
