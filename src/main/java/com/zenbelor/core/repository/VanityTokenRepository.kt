package com.zenbelor.core.repository

import api.VanityTokenApi
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.GridTokenEntity
import com.zenbelor.model.MixtapeTokenDetails
import com.zenbelor.model.UserData
import com.zenbelor.model.VanityTokenDetails
import com.zenbelor.model.VanityTokenExceptions
import dao.GridTokenDao
import io.reactivex.Single
import io.reactivex.SingleEmitter
import schedulers.SchedulerProvider

class VanityTokenRepository(
    private val vanityTokenApi: VanityTokenApi,
    private val zenbelorPreferences: ZenbelorPreferences,
    private val gridTokenDao: GridTokenDao
) {

    private fun resolveGridToken(token: String, emitter: SingleEmitter<GridTokenEntity>) {
        val tokenEntity = gridTokenDao.findByToken(token)

        if (tokenEntity == null) {
            emitter.onSuccess(GridTokenEntity(token))
        } else {
            emitter.onSuccess(tokenEntity)
        }
    }

    fun getCodeDetails(
        token: String,
        canFindTermsWithoutAuth: Boolean,
        userData: UserData?
    ): Single<VanityTokenDetails> {

        return (
            if (canFindTermsWithoutAuth && userData == null) {
                // if we allow looking for unauthed terms -> if not logged in, attempt to resolve the grid token & set it, then move on
                Single
                    .create<GridTokenEntity> {
                        resolveGridToken(token, it)
                    }
                    .B(SchedulerProvider.scheduler())
                    // Store the resolved grid token, then move on
                    .k {
                        zenbelorPreferences.setGridToken(it.gridToken)
                    }
            } else {
                // move along to the process below regardless
                Single.just(GridTokenEntity(token))
            }

            ).flatMap { gridTokenEntity ->
            val details: Single<DataEnvelope<VanityTokenDetails>> =
                if (token.contains('/')) {
                    val gridTokens = token.split('/')
                    vanityTokenApi.getCodeDetailsByPath(gridTokens[0], gridTokens[1])
                } else {
                    vanityTokenApi.getCodeDetails(token)
                }

            details
                .map { vanityTokenDetailsResponse ->
                    vanityTokenDetailsResponse.data
                }
                .k { vanityTokenDetails ->
                    // verify the user is logged in if access control = public
                    if (vanityTokenDetails.accessControl == AccessControlType.PUBLIC) {
                        val accessToken = zenbelorPreferences.getAccountToken()?.accessToken

                        if (accessToken.isNullOrBlank() && zenbelorPreferences.getRefreshToken().isNullOrBlank()) {
                            throw VanityTokenExceptions.UnAuthedPublicResourceException(vanityTokenDetails.accessControl)
                        }
                    }
                }
        }
    }

    fun getMixtapeDetails(token: String): Single<MixtapeTokenDetails> {
        val details: Single<DataEnvelope<MixtapeTokenDetails>> =
            if (token.contains('/')) {
                val gridTokens = token.split('/')
                vanityTokenApi.getMixtapeDetailsByPath(gridTokens[0], gridTokens[1])
            } else {
                vanityTokenApi.getMixtapeDetails(token)
            }

        return details
            .map { mixtapeTokenDetailsResponse ->
                mixtapeTokenDetailsResponse.data
            }
    }

    fun getEmbedDetails(token: String?): Single<EmbedDetails> =
        vanityTokenApi.getEmbedDetails(token).map { embedDetailsResponse ->
            embedDetailsResponse.data
        }
}
