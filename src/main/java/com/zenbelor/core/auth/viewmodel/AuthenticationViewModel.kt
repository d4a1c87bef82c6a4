/*
 * Drives sign-in and first-time registration for the authentication screen through a single state
 * holder. A sign-in starts with Loading, then authenticateSso exchanges the SSO token through
 * userRepository. A success leads to Authenticated, while a terms, age or registration exception
 * opens a FormState prefilled from the exception's user. The setters edit that FormState in place
 * and act only while it is the current state. submitForm validates it, shows Saving and creates
 * the user, returning to FormState with SAVE_ERROR on failure. Groups and countries load
 * separately, and countries must already be present for the registration prefill to pick a
 * country.
 */
package com.zenbelor.core.auth.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.auth.view.AuthenticationCallback
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.util.Month
import com.zenbelor.model.Country
import com.zenbelor.model.SsoOptionProvider
import com.zenbelor.model.SsoOptionType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger
import mainscheduler.SchedulerProvider
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import schedulers.RxSchedulers
import signin.beginSignIn

class AuthenticationViewModel constructor(
        private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Current screen state. The form methods rely on it holding a FormState, which they read back
     * and re-pass after changing it.
     */
    private val state = MutableLiveData<AuthenticationViewState>()

    private val groups = MutableLiveData<Map<String, String>>()

    /**
     * Starting values, so observers first see Initial and an empty group map. countries is
     * declared after this block and gets no starting value here.
     */
    init {
        state.p(AuthenticationViewState.Initial)
        groups.p(mapOf())
    }

    private val countries = MutableLiveData<List<Country>>()

    /**
     * Holds the subscriptions made by authenticateSso, loadGroups, loadCountries and submitForm.
     */
    private val disposables = CompositeDisposable()

    fun resetState() {
        state.p(AuthenticationViewState.Initial)
    }

    fun postError(error: Throwable) {
        state.p(AuthenticationViewState.Error(error))
    }

    fun getGroups(): LiveData<Map<String, String>> = groups

    fun getCountries(): LiveData<List<Country>> = countries

    fun getState(): LiveData<AuthenticationViewState> = state

    /**
     * Shows Loading before the activity's sign-in flow starts; the outcome is reported through
     * evenHandler.
     */
    fun beginSignIn(activity: Activity, evenHandler: AuthenticationCallback) {
        state.p(AuthenticationViewState.Loading)

        activity.beginSignIn(evenHandler)
    }

    /**
     * Same as beginSignIn, but asks the sign-in flow for the ADMIN SSO option.
     */
    fun beginAdminSignIn(activity: Activity, evenHandler: AuthenticationCallback) {
        state.p(AuthenticationViewState.Loading)

        activity.beginSignIn(evenHandler, ssoOptionType = SsoOptionType.ADMIN)
    }

    fun authenticateSso(ssoProvider: SsoOptionProvider, accessToken: String) {

        val disposable = userRepository.signInWithSso(ssoProvider, accessToken)
                .p(SchedulerProvider.mainThread())
                .f(Single.i(userRepository::getUser))
                .F(
                        { state.m(AuthenticationViewState.Authenticated(it)) },
                        { error ->
                            when (error) {
                                is UserRepository.TermsAcceptanceException,
                                is UserRepository.AgeConfirmationException,
                                is UserRepository.RegistrationException -> {

                                    val tempAccountToken =
                                            (error as UserRepository.RegistrationException).tempAccountToken

                                    // Opens the registration form prefilled with the returned
                                    // first and last name. country stays null when the country
                                    // list is absent or no entry has the user's country code.
                                    state.p(FormState(
                                            tempAccountToken = tempAccountToken,
                                            firstName = error.user.firstName,
                                            lastName = error.user.lastName,
                                            country = getCountries().f()?.firstOrNull { it.code == error.user.countryCode })
                                    )
                                }
                                else -> state.m(AuthenticationViewState.Error(error))
                            }
                        }
                )

        disposables.b(disposable)
    }

    fun loadGroups() {

        val disposable =
                userRepository.getAccountTypes()
                        .F(
                                {
                                    // Flattens each account type's group maps into one
                                    // insertion-ordered map. On a repeated key the later value
                                    // wins, but the key keeps its first position: [{a=1}, {a=2,
                                    // b=3}] gives {a=2, b=3}.
                                    groups.m(
                                            it.flatMap { group -> group.groups }.fold(LinkedHashMap<String, String>()) { agg, n -> agg.putAll(n); agg }
                                    )
                                },
                                {
                                    // groups is not changed on failure, so it keeps its previous
                                    // value, which is the empty map from init if nothing has
                                    // loaded yet.
                                    ErrorLogger.log(it)
                                }

                        )
        disposables.b(disposable)
    }

    fun loadCountries() {

        val disposable =
                userRepository.getCountries()
                        .F(
                                { countries.m(it) },
                                { ErrorLogger.log(it) }
                        )
        disposables.b(disposable)
    }

    fun submitForm() {

        // Does nothing unless the registration form is the current state.
        val formState = getState().f() as? FormState ?: return

        // validateForm re-passes the form with its errors, so an invalid submit shows those errors
        // and stops here.
        if (!validateForm()) {
            return
        }

        // The !! on the names, community and country cannot fail here, because validation rejects
        // null or blank names and community and a null country.
        val disposable =
                userRepository.createUser(
                        token = formState.tempAccountToken,
                        firstName = formState.firstName!!,
                        lastName = formState.lastName!!,
                        countryCode = formState.country?.code!!,
                        communityCode = formState.community!!,
                        termsConfirmed = true,
                        ageConfirmed = true)
                        .H(RxSchedulers.background())
                        .A(SchedulerProvider.mainThread())
                        .o({
                            // Saving is built from the same field values, so the entries are
                            // carried over while the request runs.
                            state.p(Saving(formState.tempAccountToken,
                                    formState.firstName,
                                    formState.lastName,
                                    formState.country,
                                    formState.community,
                                    formState.birthMonth,
                                    formState.birthDay,
                                    formState.birthYear,
                                    formState.formState
                            ))
                        })
                        .F(
                                {
                                    // Authenticated
                                    state.p(AuthenticationViewState.Authenticated(it))
                                },
                                {
                                    // Error
                                    state.p(FormState(formState.tempAccountToken,
                                            formState.firstName,
                                            formState.lastName,
                                            formState.country,
                                            formState.community,
                                            formState.birthMonth,
                                            formState.birthDay,
                                            formState.birthYear,
                                            listOf(AuthenticationViewState.FormErrors.SAVE_ERROR)
                                    ))
                                }
                        )

        disposables.b(disposable)
    }

    /**
     * Returns false without touching state when no form is showing. Otherwise it collects every
     * failed check, stores the list on the form, re-passes the form and returns true only when the
     * list is empty.
     */
    private fun validateForm(): Boolean {

        val formState = getState().f() as? FormState ?: return false

        val errors = mutableListOf<AuthenticationViewState.FormErrors>()

        if (formState.firstName.isNullOrBlank()) {
            errors += AuthenticationViewState.FormErrors.MISSING_FIRST_NAME
        }

        if (formState.lastName.isNullOrBlank()) {
            errors += AuthenticationViewState.FormErrors.MISSING_LAST_NAME
        }

        if (formState.country == null) {
            errors += AuthenticationViewState.FormErrors.MISSING_COUNTRY
        }

        if (formState.community.isNullOrBlank()) {
            errors += AuthenticationViewState.FormErrors.MISSING_COMMUNITY
        }


        val birthDate = LocalDate.of(
                formState.birthYear,
                (formState.birthMonth.monthIndex + 1), // monthIndex starts at 0, LocalDate months start at 1
                formState.birthDay)

        val now = LocalDate.now()

        // Period.between counts whole years, so age rises only on the birthday. A birth date one
        // day short of 21 years ago gives 20 and adds MUST_BE_OF_AGE.
        val age = Period.between(birthDate, now).years

        if (age < 21) {
            errors += AuthenticationViewState.FormErrors.MUST_BE_OF_AGE
        }

        // The list replaces any earlier errors on the same object. For example, a blank first name
        // with an age of 30 leaves just [MISSING_FIRST_NAME].
        formState.formState = errors.toList()

        state.p(formState)

        return errors.isEmpty()
    }

    /**
     * Each setter changes one field of the current FormState in place and re-passes the same
     * object. None of them validates, and each does nothing when the state is not a FormState.
     */
    fun setFirstName(firstName: String?) {
        val formState = getState().f() as? FormState ?: return

        formState.firstName = firstName

        state.p(formState)
    }

    fun setLastName(lastName: String?) {
        val formState = getState().f() as? FormState ?: return

        formState.lastName = lastName

        state.p(formState)
    }

    fun setCountry(country: Country?) {
        val formState = getState().f() as? FormState ?: return

        formState.country = country

        state.p(formState)
    }

    fun setCommunity(communityCode: String) {
        val formState = getState().f() as? FormState ?: return

        formState.community = communityCode

        state.p(formState)
    }

    /**
     * The month is converted to a LocalDate month number only in validateForm.
     */
    fun setBirthMonth(month: Month) {
        val formState = getState().f() as? FormState ?: return

        formState.birthMonth = month

        state.p(formState)
    }

    /**
     * The day is stored as given and is combined with the month and year only during validation.
     */
    fun setBirthDay(birthDay: Int) {
        val formState = getState().f() as? FormState ?: return

        formState.birthDay = birthDay

        state.p(formState)
    }

    fun setBirthYear(birthYear: Int) {
        val formState = getState().f() as? FormState ?: return

        formState.birthYear = birthYear

        state.p(formState)
    }
}
