/*
 * Drives the welcome screen by merging locally stored recent grids and pages of the user's groups
 * into one WelcomeViewState LiveData, and by running join and sign-in requests whose results go
 * out through the events LiveData. Each request is an Rx chain held in one CompositeDisposable,
 * which onCleared clears. Group paging shares pagination and currentPage: resetAndLoad starts at
 * page 1, loadNextPage asks for the page after the last one received, and a failed page rolls
 * currentPage back. Results and errors of the requests pass through dispatchEvent, which also
 * completes an onboarding that was started but not finished.
 */
package app.bravezo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import com.zenbelor.core.extension.groupToRecentGrid
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.RecentGridRepository
import com.zenbelor.core.util.NetworkMonitor
import com.zenbelor.core.welcome.WelcomeRepository
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.ErrorEnvelope
import com.zenbelor.model.FilterState
import com.zenbelor.model.GridOwner
import com.zenbelor.model.JoinRequestErrorResponse
import com.zenbelor.model.JoinRequestErrorResponseModel
import com.zenbelor.model.PagedResponse
import com.zenbelor.model.Student
import com.zenbelor.model.UserData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import onboarding.OnboardingRepository
import retrofit2.HttpException

/**
 * ViewModel for the welcome screen: recent grids, the user's groups and joining by flip code.
 */
@Instrumented
class WelcomeViewModel(private val welcomeRepository: WelcomeRepository, private val authRepository: RecentGridRepository, private val groupRepository: GroupRepository, private val onboardingRepository: OnboardingRepository, private val zenbelorPreferences: AppPreferences, private val connectionManager: NetworkMonitor) : ViewModel() {
    /**
     * Every update replaces the state with a copy, so observers get a new value each time.
     */
    private val viewState = MutableLiveData<WelcomeViewState>()
    /**
     * Only completeOnboardingIfNeeded sets this, to true, when a review prompt is due; nothing
     * here sets it back to false.
     */
    private val progress = MutableLiveData<Boolean>()
    /**
     * Carries join and sign-in outcomes; resetRequest overwrites the last one with an
     * ErrorOutcome.
     */
    private val events = MutableLiveData<GridUiState>()
    /**
     * Uses postValue so it can be set from whichever thread the subscribe and finally callbacks
     * run on.
     */
    private val loading = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()
    /**
     * Page most recently requested: 0 before the first load, 1 after resetAndLoad, and decremented
     * by onPageError so the same page can be asked for again.
     */
    private var currentPage = 0
    /**
     * Metadata of the last page received; null until a page arrives after a reset, which makes
     * loadNextPage do nothing.
     */
    private var pagination: PagedResponse.Pagination? = null
    /**
     * Passed to loadBraveZo on the next join and dropped once a LoadedState event is dispatched.
     */
    private var userData: UserData? = null
    /**
     * Kept apart from disposables so a new join can cancel the one still in flight.
     */
    private var groupSubscription: Disposable? = null

    init {
        viewState.value = WelcomeViewState()
    }

    fun getEvents(): LiveData<GridUiState> = events
    fun getProgress() = progress
    fun getStudent(): Single<Student> = authRepository.getStudent().observeOn(AndroidSchedulers.mainThread())

    fun getUserData() = userData
    fun getViewState(): LiveData<WelcomeViewState> = viewState

    fun getLoading(): LiveData<Boolean> = loading

    fun resetRequest() {
        dispatchEvent(GridUiState.OutcomeState.ErrorOutcome())
    }

    fun joinGroupByCode(code: String, groupToken: String?) {
        // Disposing first means only the latest code's result reaches dispatchEvent.
        groupSubscription?.dispose()
        // The code is trimmed, so whitespace around the entered code does not change the request.
        groupSubscription = welcomeRepository.loadBraveZo(code.trim(), userData, groupToken)
            .doOnSubscribe { loading.postValue(true) }
            .doFinally { loading.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dispatchEvent(it) }, { onRequestError(it) })
        // Also added to disposables so onCleared stops it.
        disposables.add(groupSubscription!!)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request but, unlike dispose, leaves the composite usable.
        disposables.clear()
    }

    /**
     * With forceRefresh both lists are emptied first, so no stale items show while reloading;
     * recents are always reloaded, groups only when online.
     */
    fun refresh(forceRefresh: Boolean = false) {
        // Clear existing items before reloading
        if (forceRefresh) {
            // With no state yet, return leaves refresh entirely, so neither list is reloaded.
            val state = viewState.value ?: return
            viewState.value = state.copy(
                recents = emptyList(),
                apiGroups = emptyList()
            )
        }
        loadRecentGrids()
        refreshIfOnline()
    }

    private fun refreshIfOnline() {
        // Offline, the group list and pagination keep their current values.
        if (connectionManager.isConnected()) {
            resetAndLoad()
        }
    }

    fun loadMore() {
        loadNextPage()
    }

    fun setFilter(filterState: FilterState?) {
        // A null filter is stored too and means fetchGroupPage adds no role or active option.
        viewState.value = viewState.value?.copy(filterState = filterState)
        // A new filter restarts paging from page 1.
        resetAndLoad()
    }

    fun enrollStudent(code: String, studentId: String) {
        // Same loading and threading chain as joinGroupByCode, but a later call does not cancel an
        // earlier one.
        disposables.add(welcomeRepository.authenticateWithStudentId(code, studentId)
            .doOnSubscribe { loading.postValue(true) }
            .doFinally { loading.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dispatchEvent(it) }, { onRequestError(it) }))
    }

    /**
     * Errors go to onTokenError, which always dispatches ErrorOutcome instead of checking
     * connectivity as onRequestError does.
     */
    fun verifyToken(code: String, token: String) {
        disposables.add(welcomeRepository.authenticateWithGoogle(code, token)
            .doOnSubscribe { loading.postValue(true) }
            .doFinally { loading.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dispatchEvent(it) }, { onTokenError(it) }))
    }

    fun submitPassword(code: String, password: String) {
        disposables.add(welcomeRepository.authenticateWithPassword(code, password)
            .doOnSubscribe { loading.postValue(true) }
            .doFinally { loading.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dispatchEvent(it) }, { onRequestError(it) }))
    }

    fun linkToken(code: String, token: String) {
        disposables.add(welcomeRepository.authenticateWithMicrosoft(code, token)
            .doOnSubscribe { loading.postValue(true) }
            .doFinally { loading.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dispatchEvent(it) }, { onTokenError(it) }))
    }

    fun completeOnboardingIfNeeded() {
        if (onboardingRepository.isReviewPromptDue()) {
            progress.value = true
            AnalyticsTracker.trackReviewPromptShown()
        }
    }

    private fun setRecents(items: List<RecentGridItem>) {
        viewState.value!!.copy(recents = items).let {
            viewState.value = it
        }
    }

    private fun resetAndLoad() {
        // Mutable because fetchGroupPage adds filter keys to it.
        val options = mutableMapOf(
            "order_by" to "updated_at",
            "per_page" to "50",
            "page" to "1"
        )
        
        // Clear list (both copies start from the same state)
        val state = viewState.value!!
        state.copy(recents = emptyList()).let { viewState.value = it }
        state.copy(apiGroups = emptyList()).let { viewState.value = it }
        
        // Reset pagination
        pagination = null
        // Matches the page put in options above.
        currentPage = 1
        
        viewState.value?.filterState.let { filterState ->
            fetchGroupPage(options, filterState)
        }
    }

    private fun fetchGroupPage(options: MutableMap<String, String>, filterState: FilterState?) {
        // Example: SHOW_OWN_GROUPS adds roles=owner,co_owner and SHOW_ACTIVE_GROUPS adds
        // active=true; null or any other value sends only order_by, per_page and page.
        when (filterState) {
            FilterState.SHOW_PARTICIPANT_GROUPS -> {
                options["roles"] = "member"
            }
            FilterState.SHOW_ACTIVE_GROUPS -> {
                options["active"] = true.toString()
            }
            FilterState.SHOW_OWN_GROUPS -> {
                options["roles"] = "owner,co_owner"
            }
            else -> {
            }
        }

        // No subscribeOn here, so the request runs on whatever scheduler getGroups uses; results
        // are applied on the main thread.
        disposables.add(groupRepository.getGroups(options)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                pagination = response.metadata.pagination
                val items = response.data.map { group ->
                    val grid = group.groupToRecentGrid()
                    RecentGridItem(
                        group = grid,
                        lastActivityTimestamp = grid.lastViewedTime
                    )
                }
                // Pages go into apiGroups, never into recents.
                appendRecents(items)
            }, { onPageError(it) }))
    }

    private fun loadNextPage() {
        val nextPage = pagination
        // Nothing to load before the first page arrives or after the last one.
        if (nextPage == null || nextPage.lastPage) return
        
        val pageNum = nextPage.currentPage + 1
        // Example: after page 2 arrives, a first loadMore requests 3 and sets currentPage to 3; a
        // second loadMore before page 3 arrives computes 3 again and returns.
        if (pageNum == currentPage) return // Prevent duplicate loading

        val options = mutableMapOf(
            "order_by" to "updated_at",
            "per_page" to "50",
            "page" to pageNum.toString()
        )
        
        currentPage = pageNum
        fetchGroupPage(options, viewState.value?.filterState)
    }

    private fun appendRecents(items: List<RecentGridItem>) {
        viewState.value?.let {
            val apiGroups = viewState.value?.apiGroups ?: emptyList()
            // distinct relies on RecentGridItem equality and keeps the first occurrence, so an
            // item repeated on a later page stays where it first appeared.
            viewState.value = it.copy(apiGroups = (apiGroups + items).distinct())
        }
    }

    private fun onRequestError(error: Throwable) {
        ErrorLogger.log(error)

        // Connectivity is checked when the error arrives: Offline if disconnected, otherwise
        // Dismissed.
        if (!connectionManager.isConnected()) {
            dispatchEvent(GridUiState.OutcomeState.Offline)
        } else {
            dispatchEvent(GridUiState.OutcomeState.Dismissed)
        }
    }

    private fun onTokenError(error: Throwable) {
        ErrorLogger.log(error)
        dispatchEvent(GridUiState.OutcomeState.ErrorOutcome())
    }

    private fun onPageError(error: Throwable) {
        // Undoes the increment from loadNextPage so the failed page is requested again; a failed
        // first page from resetAndLoad takes it from 1 to 0.
        currentPage--
        ErrorLogger.log(error)
    }

    private fun dispatchEvent(event: GridUiState) {
        // Setting value needs the main thread; the Rx callbacks reach here after
        // observeOn(mainThread).
        events.value = event
        // Any dispatched event, error outcomes included, completes an onboarding that was started
        // but not finished.
        if (onboardingRepository.isOnboardingStarted() && !onboardingRepository.isOnboardingComplete()) {
            onboardingRepository.completeOnboarding()
        }
        // userData serves one successful load; clearing it keeps it out of later joins.
        if (event is GridUiState.LoadedState) {
            userData = null
        }
    }

    /**
     * Joins by id first, then by code; a 403 whose error body lists ALREADY_MEMBER also goes on to
     * the code join, other 403s give an empty WrappedOutcome, and other errors wrap
     * requestFailure.
     */
    fun joinGroup(requestFailure: GridUiState.OutcomeState, code: String, groupId: Long) {
        disposables.add(fetchGroupSingle(groupId)
            .subscribe({
                joinGroupByCode(code, null)
            }, { ex ->
                if (ex is HttpException && ex.code() == 403) {
                    // A response body can be read only once; a missing body leaves rawJson null.
                    val rawJson = ex.response()?.errorBody()?.string()
                    // The anonymous TypeToken keeps the generic arguments so Gson builds the
                    // nested JoinRequestErrorResponse.
                    val type = object : TypeToken<ErrorEnvelope<JoinRequestErrorResponse>>() {}.type
                    val response = GsonInstrumentation.fromJson(Gson(),rawJson, type) as ErrorEnvelope<JoinRequestErrorResponse>
                    if (response.error.model.base?.contains(JoinRequestErrorResponseModel.ALREADY_MEMBER) == true) {
                        joinGroupByCode(code, null)
                    } else {
                        // Set directly, so the onboarding completion and userData clearing in
                        // dispatchEvent do not run for this outcome.
                        events.value = GridUiState.OutcomeState.WrappedOutcome()
                    }
                } else {
                    events.value = GridUiState.OutcomeState.WrappedOutcome(requestFailure)
                }
            })
        )
    }

    /**
     * Runs on io and delivers on the main thread, so joinGroup's callbacks can set LiveData values
     * directly.
     */
    fun fetchGroupSingle(groupId: Long): Single<DataEnvelope<GridOwner>> =
        groupRepository.joinGroup(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun setUserData(userData: UserData?) {
        this.userData = userData
    }

    private fun loadRecentGrids() {
        disposables.add(welcomeRepository.getRecentGridsOnce()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaces recents with the stored grids, each timed by its last viewed time; a
                // failure is only logged and leaves recents as they were.
                setRecents(it.map { item ->
                    RecentGridItem(
                        group = item,
                        lastActivityTimestamp = item.lastViewedTime
                    )
                }) }, {ErrorLogger.log(it)}))
    }
}
