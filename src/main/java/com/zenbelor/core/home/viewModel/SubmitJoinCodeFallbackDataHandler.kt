package com.zenbelor.core.home.viewModel

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.Student
import com.zenbelor.model.VanityTokenDetails

/**
 * Map function that discards the student envelope and returns the vanity token details it was
 * built with.
 */
internal class SubmitJoinCodeFallbackDataHandler constructor(
    private val vanityTokenDetails: VanityTokenDetails
) : Function1<DataEnvelope<Student>, VanityTokenDetails> {

    override fun invoke(envelope: DataEnvelope<Student>): VanityTokenDetails = vanityTokenDetails

}
