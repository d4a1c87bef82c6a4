/*
 * Keeps the screen state of one mixtape and its paged list of responses, plus playback speed and
 * auto-play values read from AppPreferences. loadFromIntent seeds the state and requests the first
 * page. Later calls either mutate the current state object and republish it, or replace it with
 * another MixtapeState subtype. Each loaded page is merged into responses, and its nextPage is
 * kept in pendingPage for loadMoreResponses, which selectNext triggers near the end of the list.
 * Every method that reads the state returns early until one exists, so loadFromIntent must run
 * first.
 */
package com.zenbelor.core.mixtapes

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.model.Mixtape
import com.zenbelor.model.Page
import com.zenbelor.model.ResponseV5
import io.reactivex.disposables.a_2
import io.reactivex.x_2
import logging.ErrorLogger
import schedulers.SchedulerProvider

class MixtapeViewModel(
    private val repository: MixtapeRepository,
    private val preferences: AppPreferences
) : ViewModel() {

    /**
     * Holds nextPage from the most recently loaded page. loadNextPage uses it once and clears it.
     */
    private var pendingPage: x_2<Page<ResponseV5>>? = null

    private val state = MutableLiveData<MixtapeState>()
    private val playbackSpeed = MutableLiveData<PlaybackSettingsState.PlaybackSpeed>()
    private val autoPlay = MutableLiveData<Boolean>()

    private val disposables = a_2()

    /**
     * autoPlay mirrors the closed-captions preference that toggleAutoPlay flips.
     */
    init {
        playbackSpeed.p(PlaybackSettingsState.PlaybackSpeed.fromSpeed(preferences.getPlaybackSpeed()))
        autoPlay.p(preferences.isClosedCaptionsEnabled)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun getPlaybackSpeed(): LiveData<PlaybackSettingsState.PlaybackSpeed> = playbackSpeed

    fun getAutoPlay(): LiveData<Boolean> = autoPlay

    fun getState(): LiveData<MixtapeState> = state

    fun loadMixtape() {
        // Refetches the mixtape held by the state that loadFromIntent set.
        val oldState = getState().f() ?: return

        val loadMixtape = repository.fetchMixtape(oldState.mixtape)
            .A(SchedulerProvider.io())
            .F({ mixtape ->
                onMixtapeLoaded(mixtape)
            }, { throwable ->
                onMixtapeLoadError(throwable)
            })

        disposables.b(loadMixtape)
    }

    private fun loadNextPage() {
        pendingPage?.apply {
            A(SchedulerProvider.io()).F(
                { page -> onPageLoaded(page) },
                { throwable -> onPageLoadError(throwable) }
            )?.let { disposables.b(it) }
        }
        // This is cleared after the request starts, so a second call before onPageLoaded cannot
        // request the same page again. onPageLoaded then stores the following page.
        pendingPage = null
    }


    private fun onMixtapeLoaded(mixtape: Mixtape) {
        val state = getState().f() ?: return

        // Mutates the current state in place, keeping its subtype. It drops the loaded responses
        // before refetching from the first page.
        state.mixtape = mixtape
        state.responses = emptyList()

        this.state.p(state)

        disposables.b(
            repository.fetchMixtapeResponses(mixtape)
                .A(SchedulerProvider.io())
                .F({ page -> onPageLoaded(page) }, { throwable -> onPageLoadError(throwable) })
        )
    }

    private fun onMixtapeLoadError(throwable: Throwable) {
        ErrorLogger.d(throwable)
        val state = getState().f() ?: return

        // The error state keeps the mixtape and the responses loaded so far.
        this.state.p(MixtapeState.ErrorState(state.mixtape, state.responses))
    }

    private fun onPageLoadError(throwable: Throwable) {
        ErrorLogger.d(throwable)
        val state = getState().f() ?: return

        this.state.p(MixtapeState.ErrorState(state.mixtape, state.responses))
    }

    private fun onPageLoaded(page: Page<ResponseV5>) {
        val state = getState().f() ?: return

        // Appends the page and deduplicates by id, keeping the first copy: existing [a, b] plus
        // page [b, c] gives [a, b, c].
        state.responses = (state.responses + page.items).distinctBy { it.id }

        this.state.p(state)

        pendingPage = page.nextPage
    }

    fun closeResponse() {
        val state = getState().f() ?: return

        // Leaving a selected response goes to LoadingState. From any other state the result is
        // BrowsingState.
        this.state.p(
            if (state is MixtapeState.ResponseSelectedState) {
                MixtapeState.LoadingState(state.mixtape, state.responses)
            } else {
                MixtapeState.BrowsingState(state.mixtape, state.responses)
            }
        )
    }

    fun toggleAutoPlay() {
        // Flips the stored preference, then publishes the same value to autoPlay.
        val newVal = !preferences.isClosedCaptionsEnabled
        preferences.setClosedCaptions(newVal)
        autoPlay.p(newVal)
    }

    fun selectNext() {
        // Acts only while a response is selected, and expects a later response to exist at
        // currentResponseIndex + 1.
        val state = getState().f() as? MixtapeState.ResponseSelectedState ?: return
        val responses = state.responses

        val currentResponseIndex = responses.indexOf(state.response)
        val nextResponse = responses[currentResponseIndex + 1]

        state.response = nextResponse
        state.transcriptUrl = repository.getTranscriptUrl(state.mixtape, nextResponse)
        this.state.p(state)

        // Counts from the old index: with 20 responses and old index 16, 4 remain, which is below
        // 5, so another page is requested.
        val remainingResponses = responses.size - currentResponseIndex

        // Fetch the next page before the user reaches the end of the loaded responses
        if (remainingResponses < 5) {
            loadMoreResponses()
        }
    }

    fun selectPrevious() {
        val state = getState().f() as? MixtapeState.ResponseSelectedState ?: return
        val responses = state.responses

        val currentResponseIndex = responses.indexOf(state.response)
        // Only the response is replaced. This expects an earlier response to exist.
        val nextResponse = responses[currentResponseIndex - 1]

        state.response = nextResponse
        this.state.p(state)
    }

    fun loadMoreResponses() {
        val state = state.f() ?: return

        val responses = state.responses
        val maxResponses = state.mixtape.responseCount

        // Paging stops once as many responses are loaded as the mixtape reports: with 40 of 40
        // loaded, nothing is requested.
        if (responses.size < maxResponses) {
            loadNextPage()
        }
    }

    fun selectResponse(response: ResponseV5) {
        // Replaces any current state with a new selected state. The transcript URL comes from the
        // repository.
        val state = getState().f() ?: return

        this.state.p(
            MixtapeState.ResponseSelectedState(
                state.mixtape,
                state.responses,
                response,
                repository.getTranscriptUrl(state.mixtape, response)
            )
        )
    }

    fun deleteSelectedResponse() {
        val state = getState().f() as? MixtapeState.ResponseSelectedState ?: return

        disposables.b(
            repository.createMixtapeView2(state.mixtape, state.response).r()
        )
    }

    fun refreshPlaybackSpeed() {
        val speed = preferences.getPlaybackSpeed()
        playbackSpeed.p(PlaybackSettingsState.PlaybackSpeed.fromSpeed(speed))
    }

    fun loadFromIntent(intent: Intent) {
        // Runs only once: a state that is already present means setup has happened.
        if (getState().f() != null) return

        // The non-null cast throws if EXTRA_CHANNEL is missing or is not a Mixtape.
        val mixtape = intent.getSerializableExtra("EXTRA_CHANNEL") as Mixtape

        state.p(
            MixtapeState.LoadingState(mixtape, emptyList())
        )

        disposables.b(
            repository.fetchMixtapeResponses(mixtape)
                .A(SchedulerProvider.io())
                .F({ page -> onPageLoaded(page) }, { throwable -> onPageLoadError(throwable) })
        )
    }
}
