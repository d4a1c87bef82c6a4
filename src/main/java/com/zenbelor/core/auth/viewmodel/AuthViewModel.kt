/*
 * Tracks whether a user is signed in as LiveData and keeps the ZenbelorApi grid token in step with
 * that state. The init block loads the user once, and refreshUser, setUser and signOut later
 * overwrite the same state. Every path that ends without a user clears the token and publishes
 * UNAUTHENTICATED. The educator check and display name are read from, or loaded alongside, that
 * state.
 */
package com.zenbelor.core.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.api.ZenbelorApi
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.welcome.WelcomeRepository
import com.zenbelor.model.AccountRole
import com.zenbelor.model.AuthenticationState
import com.zenbelor.model.User
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Publishes the signed-in state and keeps the ZenbelorApi grid token matching it: a token is set
 * only while a user is loaded.
 */
class AuthViewModel(
    private val userRepository: UserRepository,
    private val welcomeRepository: WelcomeRepository,
) : ViewModel() {

    /**
     * Holds the subscriptions from signOut, refreshUser and loadDisplayName, and onCleared clears
     * them so no results are delivered after the ViewModel is gone.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val _authenticationState: MutableLiveData<AuthenticationState>
    val authenticationState: LiveData<AuthenticationState>
        get() = _authenticationState
    private val _displayName: MutableLiveData<String> = MutableLiveData()
    val displayName: LiveData<String>
        get() = _displayName

    /**
     * The state is built in a local and assigned at the end so the val is initialised in init.
     * doOnSubscribe clears the token and publishes UNKNOWN when the load starts, before any result
     * arrives.
     */
    init {
        val data: MutableLiveData<AuthenticationState> = MutableLiveData()
        userRepository.loadUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                ZenbelorApi.setGridToken(null)
                data.value = AuthenticationState.UNKNOWN
            }
            .subscribe({ user: User? ->
                if (user != null) {
                    // The token is read from the repository only after a user has loaded. A null
                    // user and an error both fall back to no token and UNAUTHENTICATED.
                    ZenbelorApi.setGridToken(userRepository.accessToken)
                    data.value = AuthenticationState.AUTHENTICATED(user)
                } else {
                    ZenbelorApi.setGridToken(null)
                    data.value = AuthenticationState.UNAUTHENTICATED
                }
            }, { throwable: Throwable? ->
                ZenbelorApi.setGridToken(null)
                data.value = AuthenticationState.UNAUTHENTICATED
            })
        this._authenticationState = data
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The steps run in order: recent grids are cleared, then tokens are cleared on the io thread,
     * then on the main thread the state is reset and reloaded, and completion runs last. On error
     * the failure is only logged and completion is not called.
     */
    fun signOut(completion: (() -> Unit)?) {
        disposables.add(welcomeRepository.clearRecentGrids()
            .andThen(Completable.fromAction { userRepository.clearTokens() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
            .doOnComplete {
                setUser(null)
                // Reloads through refreshUser after the tokens are gone, so the published state
                // ends as whatever the repository returns then.
                refreshUser()
                completion?.invoke()
            }
            .doOnError(Timber::e)
            .subscribe())
    }

    /**
     * Is false when the state has no value yet or is not AUTHENTICATED, since a failed cast lands
     * in the catch. Otherwise it is true if any account's type equals the EDUCATOR role.
     */
    private val hasEducatorAccount: Boolean
        get() {
            val state: AuthenticationState = authenticationState.value ?: return false
            try {
                state as AuthenticationState.AUTHENTICATED
                return state.user.accounts.any { it.type == AccountRole.EDUCATOR.role }
            } catch (exception: ClassCastException) {
                return false
            }
        }

    fun isAuthenticated(): Boolean {
        return authenticationState.value is AuthenticationState.AUTHENTICATED
    }

    fun isEducator(): Boolean {
        return hasEducatorAccount
    }

    /**
     * Mirrors the load callbacks. It uses LiveData.setValue, so it must be called on the main
     * thread.
     */
    fun setUser(user: User?) {
        if (user != null) {
            ZenbelorApi.setGridToken(userRepository.accessToken)
            _authenticationState.value = AuthenticationState.AUTHENTICATED(user)
        } else {
            ZenbelorApi.setGridToken(null)
            _authenticationState.value = AuthenticationState.UNAUTHENTICATED
        }
    }

    fun refreshUser() {
        // Passes true to loadUser, unlike the first load in init.
        disposables.add(userRepository.loadUser(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user: User? ->
                if (user != null) {
                    ZenbelorApi.setGridToken(userRepository.accessToken)
                    _authenticationState.value = AuthenticationState.AUTHENTICATED(user)
                } else {
                    ZenbelorApi.setGridToken(null)
                    _authenticationState.value = AuthenticationState.UNAUTHENTICATED
                }
            }, { throwable: Throwable? ->
                ZenbelorApi.setGridToken(null)
                _authenticationState.value = AuthenticationState.UNAUTHENTICATED
            }))
    }

    /**
     * A null user shows as an empty string. An error is only logged and leaves the previous name
     * in place. The Disposable is both kept here and returned, so the caller can stop it early.
     */
    fun loadDisplayName(): Disposable {
        val subscription: Disposable = userRepository.loadUser(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user: User? ->
                _displayName.value = user?.getDisplayName() ?: ""
            }, {
                Timber.e("Error occurred while trying to get user's display name")
            })
        disposables.add(subscription)
        return subscription
    }
}
