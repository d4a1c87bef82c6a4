/*
 * Fetches a grid's properties by its code and then obtains an access token for it, returning both
 * steps as RxJava observables. load first calls getGridProperties, which saves what it receives in
 * mGridProperties; on a 403 it builds those properties from the error body instead.
 * createAccessTokenIfNeeded then either stores a token it already has or calls createAccessToken,
 * which sends credentials and turns a refusal into one of the nested exceptions chosen by
 * getAuthenticationException. checkAuthentication reads mGridProperties, so a load that set it
 * must come first. Only mGridProperties survives parceling.
 */
package com.zenbelor.core.welcome.api

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.zenbelor.api.Callback
import com.zenbelor.api.ZenbelorClient
import com.zenbelor.api.ServiceFactory
import com.zenbelor.core.extension.GsonDateUtils
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.RecentDao
import com.zenbelor.core.util.rx.OnSubscribeObservableBuilder
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.DomainAuthErrorResponse
import com.zenbelor.model.ErrorEnvelope
import com.zenbelor.model.GridPropsErrorResponse
import com.zenbelor.model.GridPropsResponseV5
import com.zenbelor.model.RecentGrid
import com.zenbelor.model.SsoOption
import com.zenbelor.model.StudentBlockedErrorResponse
import com.zenbelor.model.Token
import com.google.gson.JsonParser
import retrofit2.Call
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.util.async.Async
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.Date
import java.util.regex.Pattern

class GridPropsLoader : Parcelable {
    /**
     * Last properties emitted by getGridProperties, taken from a successful body or built from a
     * 403 error body. checkAuthentication reads it, and createAccessToken reads it to pick the
     * error type. It is the only state written to the parcel.
     */
    private var mGridProperties: GridPropsResponseV5? = null
    /**
     * Recently opened grids, keyed by code. Used only when a properties request fails, to look the
     * grid up and delete it. Null after restoring from a parcel.
     */
    private var mRecentGridsDao: RecentDao? = null
    /**
     * Receives every grid token through setGridToken, whether passed in, returned for guests or
     * created over the network.
     */
    lateinit var zenbelorPreferences: AppPreferences

    constructor(
        recentGridsDao: RecentDao?,
        zenbelorPreferences: AppPreferences,
    ) {
        mRecentGridsDao = recentGridsDao
        this.zenbelorPreferences = zenbelorPreferences
    }

    private fun createAccessToken(
        gridPropsResponseV5: GridPropsResponseV5,
        password: String?,
        ltiToken: String?,
        studentId: String?,
        studentAccessToken: String?,
        microsoftAccessToken: String?,
        googleAccessToken: String?,
    ): Observable<GridPropsResponseV5> {
        // Topic and Response resources use the topic id, falling back to resourceId when topic is
        // null. Any other type uses gridId. Example: a "Response" with no topic sends resourceId.
        val resourceId = if (gridPropsResponseV5.resourceType == "Topic") {
            gridPropsResponseV5.topic?.id ?: gridPropsResponseV5.resourceId
        } else if (gridPropsResponseV5.resourceType == "Response") {
            gridPropsResponseV5.topic?.id ?: gridPropsResponseV5.resourceId
        } else {
            gridPropsResponseV5.gridId
        }
        // A non-empty Microsoft token takes priority over a Google token. Without either,
        // createGridToken sends the password, LTI and student credentials. Only that call sends
        // "Response" as "Topic"; the OAuth calls pass resourceType unchanged.
        val call = if (microsoftAccessToken.isNullOrEmpty().not()) {
            ZenbelorClient.getInstance().microsoftOauthCallback(
                gridPropsResponseV5.resourceType,
                resourceId,
                microsoftAccessToken
            )
        } else if (googleAccessToken.isNullOrEmpty().not()) {
            ZenbelorClient.getInstance().googleOauthCallback(
                gridPropsResponseV5.resourceType,
                resourceId,
                googleAccessToken
            )
        } else {
            ZenbelorClient.getInstance().createGridToken(
                if (gridPropsResponseV5.resourceType == "Response") "Topic" else gridPropsResponseV5.resourceType,
                resourceId,
                password,
                ltiToken,
                studentId,
                studentAccessToken
            )
        }
        // On success it emits the same properties object it was given, not the token response.
        return OnSubscribeObservableBuilder.create<GridPropsResponseV5> { subscriber ->
            call.enqueue(Callback.of<DataEnvelope<Token>>({ response ->
                if (response.isSuccessful) {
                    // Assumes a successful response always has a body; the token is stored before
                    // anything is emitted, so subscribers can rely on it.
                    zenbelorPreferences.setGridToken(response.body()!!.data.token)
                    subscriber.onNext(gridPropsResponseV5)
                    subscriber.onCompleted()
                } else {
                    // An LTI grid requested without an LTI token
                    if (gridPropsResponseV5.isLti && ltiToken == null) {
                        subscriber.onError(LtiTokenRequiredException(gridPropsResponseV5.gridId))
                    } else {
                        // The error type comes from the stored properties together with the
                        // password and student id. The HTTP error body only adds detail to two
                        // types below.
                        var e = getAuthenticationException(mGridProperties, password, studentId)
                        if (e is DomainRequiredException) {
                            try {
                                // A domain or email that cannot be parsed is only logged, and the
                                // exception is still emitted without that detail.
                                val errorResponse = ServiceFactory.convertBody<DomainAuthErrorResponse>(
                                    response.errorBody(),
                                    DomainAuthErrorResponse::class.java
                                )
                                e.setDomain(errorResponse.domain)
                            } catch (ex: Exception) {
                                Timber.d(Log.getStackTraceString(ex))
                            }
                        } else if (e is GridPropsLoader.StudentBlockedException) {
                            try {
                                val errorResponse = ServiceFactory.convertBody<StudentBlockedErrorResponse>(
                                    response.errorBody(),
                                    StudentBlockedErrorResponse::class.java
                                )
                                e.setEmail(errorResponse.email)
                            } catch (ex: Exception) {
                                Timber.d(Log.getStackTraceString(ex))
                            }
                        }
                        subscriber.onError(e)
                    }
                }
            }, { subscriber.onError(it) }))
        }
    }

    /**
     * A gridToken passed in wins over everything, then a guest token from the properties, and only
     * otherwise a network request. All three paths emit the properties unchanged.
     */
    private fun createAccessTokenIfNeeded(
        gridPropsResponseV5: GridPropsResponseV5,
        code: String,
        password: String?,
        ltiToken: String?,
        studentId: String?,
        studentAccessToken: String?,
        microsoftAccessToken: String?,
        googleAccessToken: String?,
        gridToken: String?,
    ): Observable<GridPropsResponseV5> {
        val o = if (gridToken != null) {
            zenbelorPreferences.setGridToken(gridToken)
            Observable.just(gridPropsResponseV5)
        } else if (gridPropsResponseV5.accessControl === AccessControlType.ACCESS_CONTROL_TYPE_GUEST &&
            !TextUtils.isEmpty(gridPropsResponseV5.gridToken)
        ) {
            // Guest mode - grid token returned in grid props
            zenbelorPreferences.setGridToken(gridPropsResponseV5.gridToken)
            Observable.just(gridPropsResponseV5)
        } else {
            // Create access token
            createAccessToken(
                gridPropsResponseV5,
                password,
                ltiToken,
                studentId,
                studentAccessToken,
                microsoftAccessToken,
                googleAccessToken,
            )
        }
        // Properties built from a 403 are only placeholders. Once a token is stored, they are
        // fetched again with checkToken true, so a second 403 becomes an authentication error.
        // Example: load with a gridToken gets a 403, emits placeholders, stores the token and
        // refetches; success then yields the real properties.
        return o
            .flatMap { data ->
                if (data.isFromError) {
                    getGridProperties(code, gridToken, studentAccessToken, true)
                } else {
                    Observable.just(data)
                }
            }
    }

    /**
     * Copies only the access-related fields of a 403 error into new properties flagged
     * isFromError. Any other field keeps the default of a fresh GridPropsResponseV5.
     */
    private fun createPropsFromError(dataErrorResourceV5: ErrorEnvelope<GridPropsErrorResponse>): GridPropsResponseV5 {
        val errorResponse = dataErrorResourceV5.error
        val props = GridPropsResponseV5()
        props.isFromError = true
        props.resourceId = errorResponse.id
        props.resourceType = errorResponse.type
        props.isLti = errorResponse.isLti
        props.accessControl = errorResponse.accessControl
        props.guestAccessControl = errorResponse.guestAccessControl
        props.ssoOptions = errorResponse.ssoOptions
        props.accessControlOptions = errorResponse.accessControlOptions
        return props
    }

    /**
     * With no password or student id, the blank-input exceptions cannot be chosen and a domain or
     * student grid is never treated as a password grid.
     */
    private fun getAuthenticationException(gridPropsResponseV5: GridPropsResponseV5?): Throwable {
        return getAuthenticationException(gridPropsResponseV5, null, null)
    }

    /**
     * Checks run in order: password types (or a non-blank password on a domain or student grid),
     * then student, domain, PLN, and anything else including null gives InvalidCodeException.
     * Examples: DOMAIN with "abc" gives PasswordRequiredException(DOMAIN, guest); STUDENT with
     * studentId "" gives StudentIdBlankException.
     */
    private fun getAuthenticationException(
        gridPropsResponseV5: GridPropsResponseV5?,
        password: String?,
        studentId: String?
    ): Throwable {
        val accessControl = gridPropsResponseV5?.accessControl
        val passwordProvided = password != null && password.isNotBlank()
        // A password was entered for a domain or student grid
        val passwordForRestrictedGrid = (accessControl === AccessControlType.ACCESS_CONTROL_TYPE_DOMAIN ||
                accessControl === AccessControlType.ACCESS_CONTROL_TYPE_STUDENT) &&
                passwordProvided
        val exception = if (accessControl === AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_PLN ||
            accessControl === AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD ||
            accessControl === AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_GUEST ||
            passwordForRestrictedGrid
        ) {
            // Only an empty string counts as blank. A null password, or one of spaces on a
            // password grid, gives PasswordRequiredException instead.
            if (password != null && password.isEmpty()) {
                PasswordBlankException()
            } else {
                // Non-null only when a password was sent to a domain or student grid. For the
                // password access types it stays null.
                val accessControlType =
                    if (passwordForRestrictedGrid) gridPropsResponseV5!!.accessControl else null
                PasswordRequiredException(
                    accessControlType,
                    if (gridPropsResponseV5?.guestAccessControl != null) AccessControlType.fromSerializedName(
                        gridPropsResponseV5.guestAccessControl
                    ) else null
                )
            }
        } else if (accessControl === AccessControlType.ACCESS_CONTROL_TYPE_STUDENT) {
            if (studentId != null && studentId.isEmpty()) {
                StudentIdBlankException()
            } else {
                StudentIdRequiredException(
                    if (gridPropsResponseV5!!.guestAccessControl != null)
                        AccessControlType.fromSerializedName(
                                gridPropsResponseV5.guestAccessControl
                            )
                    else null
                )
            }
        } else if (accessControl === AccessControlType.ACCESS_CONTROL_TYPE_DOMAIN) {
            DomainRequiredException(
                gridPropsResponseV5!!,
                gridPropsResponseV5.ssoOptions,
                if (gridPropsResponseV5.guestAccessControl != null) AccessControlType.fromSerializedName(
                    gridPropsResponseV5.guestAccessControl
                ) else null
            )
        } else if (accessControl === AccessControlType.ACCESS_CONTROL_TYPE_PLN) {
            StudentBlockedException(gridPropsResponseV5!!.ssoOptions)
        } else {
            InvalidCodeException()
        }
        return exception
    }

    /**
     * checkToken false lets a 403 pass through when a token exists; true forces the 403 to fail as
     * an authentication error.
     */
    private fun getGridProperties(
        hash: String,
        gridToken: String?,
        studentAccessToken: String?,
        checkToken: Boolean
    ): Observable<GridPropsResponseV5> {
        return OnSubscribeObservableBuilder.create { subscriber ->
            val call: Call<DataEnvelope<GridPropsResponseV5>> = if (hash.contains("/")) {
                // A code with a slash is domain/vanity. Example: "school/art" gives domain
                // "school" and vanity "art", and any further segments are ignored.
                val array = hash.split(Pattern.quote("/").toRegex()).toTypedArray()
                val domain = array[0]
                val vanityUrl = array[1]
                ZenbelorClient.getInstance().getVanityGridResponse(domain, vanityUrl)
            } else {
                ZenbelorClient.getInstance().getVanityGrid(hash)
            }
            call.enqueue(Callback.of<DataEnvelope<GridPropsResponseV5>>(
                { response ->
                    // Handle 403 error with custom parsing for zenbelor
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        val dataErrorResourceV5 =
                            ServiceFactory.convertBody<ErrorEnvelope<GridPropsErrorResponse>>(
                                response.errorBody(),
                                ServiceFactory.createParameterizedType(
                                    ErrorEnvelope::class.java,
                                    GridPropsErrorResponse::class.java
                                )
                            )
                        // Stored before deciding, so checkAuthentication and createAccessToken can
                        // use these properties even when an error is emitted here.
                        mGridProperties = createPropsFromError(dataErrorResourceV5)
                        // Not an LTI grid and either no token to fall back on or an existing
                        // token failed its check: authentication is required
                        if (!mGridProperties!!.isLti && (studentAccessToken == null && gridToken == null || checkToken)) {
                            subscriber.onError(getAuthenticationException(mGridProperties))
                            return@of
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY) {
                        subscriber.onError(BadGatewayException())
                        return@of
                    } else if (!response.isSuccessful || response.body() == null) {
                        // Any other failure, or a success with no body: the recent-grid lookup
                        // runs in the background, and the result is handled on the main thread.
                        Async.start<RecentGrid?>{
                            mRecentGridsDao!!.getRecentGrid(hash)
                        }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { recentGrid: RecentGrid? ->
                                    Async.start<Any?> {
                                        // The grid is deleted from recents whether or not it was
                                        // found there.
                                        mRecentGridsDao!!.deleteGrid(hash)
                                        null
                                    }
                                    val errorJsonElement = JsonParser().parse(
                                        response.errorBody()?.charStream()
                                    )
                                    val errorJsonObject = errorJsonElement?.asJsonObject
                                    val errorJsonObjectElement = errorJsonObject?.getAsJsonObject("error")
                                    val errorJsonObjectResource = errorJsonObjectElement?.getAsJsonObject("resource")
                                    if (errorJsonObjectResource != null) {
                                        val status = errorJsonObjectResource["status"].asString
                                        var startAt: Date? = null
                                        val jsonElement = errorJsonObjectResource["start_at"]
                                        if (jsonElement != null) {
                                            startAt = GsonDateUtils.getAsDate(jsonElement)
                                        }
                                        // The exceptions thrown here reach the error lambda below,
                                        // which forwards them. A scheduled resource needs a
                                        // start_at to count as hidden; without one it falls to the
                                        // 404 check.
                                        if (status == "Scheduled" && startAt != null) {
                                            throw TopicHiddenException(startAt)
                                        } else if (status == "Hidden") {
                                            throw InactiveCodeException()
                                        }
                                    }
                                    var exception: Throwable = InvalidCodeException()
                                    // A 404 for a grid that was in recents means it used to exist,
                                    // so it is reported as inactive. Any other status, or an
                                    // unknown grid, is reported as invalid.
                                    if (recentGrid != null &&
                                        response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                                        exception = InactiveCodeException()
                                    }
                                    subscriber.onError(exception)
                                },
                                {subscriber.onError(it)}
                            )
                        return@of
                    } else {
                        mGridProperties = response.body()!!.data
                    }
                    // Reached both on success and on a 403 that was allowed to fall through.
                    subscriber.onNext(mGridProperties)
                    subscriber.onCompleted()
                }) { subscriber.onError(it) })
        }
    }

    /**
     * Checks to see if student can log in to this grid
     *
     * @param code     Grid code entered
     * @param password Password entered
     * @return GridPropsResponseV5 observable
     */
    fun checkAuthentication(
        code: String,
        password: String?,
        studentId: String?,
        microsoftAccessToken: String?,
        googleAccessToken: String?
    ): Observable<GridPropsResponseV5> {
        // No LTI, student access or grid token is passed, so unless a guest token is present this
        // always creates a token over the network. Placeholder results are refetched with no
        // tokens and checkToken true.
        return createAccessTokenIfNeeded(
            mGridProperties!!,
            code,
            password,
            null,
            studentId,
            null,
            microsoftAccessToken,
            googleAccessToken,
            null
        )
    }

    /**
     * Loads a grid based off its vanity URL configuration
     *
     * @param code The vanity URL that we want to load from. Cannot be null
     * @return An observable of the loaded grid properties.
     */
    fun load(
        code: String,
        password: String?,
        ltiToken: String?,
        studentId: String?,
        studentAccessToken: String?,
        microsoftAccessToken: String?,
        googleAccessToken: String?,
        gridToken: String?
    ): Observable<GridPropsResponseV5> {
        // The first fetch uses checkToken false so that tokens passed in can still proceed past a
        // 403.
        return getGridProperties(code, gridToken, studentAccessToken, false)
            .flatMap { grid ->
                createAccessTokenIfNeeded(
                    grid,
                    code,
                    password,
                    ltiToken,
                    studentId,
                    studentAccessToken,
                    microsoftAccessToken,
                    googleAccessToken,
                    gridToken
                )
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The DAO and preferences are not written, so a restored loader lacks them.
        dest.writeSerializable(mGridProperties)
    }

    private constructor(`in`: Parcel) {
        // After restore, the DAO is null and zenbelorPreferences must be assigned before any
        // method that stores a token.
        mGridProperties = `in`.readSerializable() as GridPropsResponseV5
    }

    class InvalidCodeException : Exception()
    class InactiveCodeException : Exception()
    /**
     * Holds the gridId of the properties whose token request failed.
     */
    class LtiTokenRequiredException(var mResourceId: Long) : Exception()
    /**
     * gridAccessControl is set only for domain or student grids that were sent a password.
     */
    class PasswordRequiredException(
        val gridAccessControl: AccessControlType? = null,
        val guestAccessControl: AccessControlType?
    ) : Exception()

    class PasswordBlankException : Exception()
    class IncorrectPasswordException : Exception()
    class StudentIdRequiredException(val guestAccessControl: AccessControlType?) : Exception()
    class StudentIdBlankException : Exception()
    /**
     * Start time from the resource's start_at when its status is Scheduled.
     */
    class TopicHiddenException(val startTime: Date) : Exception()
    /**
     * errorDomain is filled from the token error body when that body can be parsed.
     */
    class DomainRequiredException(
        val gridPropsResponseV5: GridPropsResponseV5,
        val ssoOptions: List<SsoOption>?,
        val guestAccessControl: AccessControlType?
    ) : Exception() {
        var errorDomain: String? = null
        fun setDomain(errorDomain: String?) {
            this.errorDomain = errorDomain
        }
    }
    /**
     * Raised for the PLN access type; errorEmail comes from the token error body when it can be
     * parsed.
     */
    class StudentBlockedException(val ssoOptions: List<SsoOption>?) : Exception() {
        var errorEmail: String? = null
        fun setEmail(errorEmail: String?) {
            this.errorEmail = errorEmail
        }
    }
    /**
     * Emitted when fetching properties returns 502.
     */
    class BadGatewayException : Exception()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridPropsLoader> =
            object : Parcelable.Creator<GridPropsLoader> {
                override fun createFromParcel(`in`: Parcel): GridPropsLoader {
                    return GridPropsLoader(`in`)
                }

                override fun newArray(size: Int): Array<GridPropsLoader?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
