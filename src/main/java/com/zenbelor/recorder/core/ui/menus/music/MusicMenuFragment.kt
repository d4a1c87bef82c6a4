/*
 * Shows a music picker: songs grouped under mood headers, a tab strip of moods that follows the
 * scroll position, a loading, error or content switch, and a volume panel for the active song.
 * setupViewModel connects the view model to the repository and to the nearest ancestor hosts. Each
 * MusicMenuViewState it emits goes through render, which updates the list, tabs, preview player,
 * load views and volume panel in turn. User actions (selecting, previewing, clearing, retrying,
 * moving the volume bar) go to the view model rather than changing views directly. One MediaPlayer
 * lives as long as the fragment, and a preview is started only when previewSong changes between
 * consecutive rendered states.
 */
package com.zenbelor.recorder.core.ui.menus.music

import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.databinding.FgrFragmentMenuMusicBinding
import com.zenbelor.recorder.core.databinding.FgrMusicTabBinding
import com.zenbelor.recorder.core.extension.listenForChanges
import com.zenbelor.recorder.core.extension.observe
import com.zenbelor.recorder.core.extension.setAccessibilityFocusDelayed
import com.zenbelor.recorder.core.extension.viewLifecycle
import com.zenbelor.recorder.core.music.repository.MusicRepository.LoadState
import com.zenbelor.recorder.core.ui.AudioFlows
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.ui.menus.music.SongList.MoodName
import com.zenbelor.recorder.core.ui.menus.music.SongList.SongItem
import com.google.android.material.tabs.TabLayout
import logging.ErrorLogger

internal class MusicMenuFragment :
    BaseMenuFragment<MusicMenuViewModel>(R.layout.fgr_fragment_menu_music),
    TabLayout.OnTabSelectedListener,
    MediaPlayer.OnPreparedListener {

    override val viewModel: MusicMenuViewModel by viewModels()

    /**
     * Passes the repository, asserted non-null with !!, and the two hosts found by walking up the
     * parent chain. It throws if no ancestor or activity implements them.
     */
    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        super.setupViewModel(fgrViewModel)
        viewModel.initialize(
            fgrViewModel.musicRepository!!,
            findParentHost(),
            findMusicMenuHost(),
            menuNavigationListener
        )
    }

    private var binding by viewLifecycle<FgrFragmentMenuMusicBinding>()
    /**
     * Last state applied by render, or null before the first render. It is used to skip repeated
     * states and to detect a changed preview song.
     */
    private var viewState: MusicMenuViewState? = null
    /**
     * Tied to the fragment rather than the view, so it survives view recreation. After onDestroy
     * releases it and sets it to null, every ?. call on it does nothing.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * Assigned in onViewCreated; render, the tab callbacks and the observers all read it, so none
     * of them may run before that.
     */
    internal lateinit var adapter: SongListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FgrFragmentMenuMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Clears the preview in the view model and pauses the player at once, without waiting for a
     * later render to reset it.
     */
    override fun onPause() {
        super.onPause()
        viewModel.togglePreview(null)
        mediaPlayer?.pause()
    }

    /**
     * Called when prepareAsync in startPreview finishes, so a preview becomes audible only after
     * preparation succeeds.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SongListAdapter(
            selectSongListener = { song -> viewModel.onSongSelected(song) },
            togglePreviewListener = { song -> viewModel.togglePreview(song) }
        )
        // Registered before any list is submitted, so it sees the first load and can scroll to a
        // song that is already selected.
        adapter.registerAdapterDataObserver(ScrollOnLoadObserver())

        // These listeners are set each time a view is created, while the player object stays the
        // same.
        mediaPlayer?.apply {
            setOnPreparedListener(this@MusicMenuFragment)
            setOnErrorListener(::onMediaError)
            setOnCompletionListener(::onPreviewCompleted)
        }

        retryButton.setOnClickListener(::onRetryClicked)
        recyclerView.adapter = adapter
        categoryTabLayout.addOnTabSelectedListener(this)

        // Keeps progress within 1..100: dragging to 0 sends 0.01f and snaps the bar back to 1.
        // Only moves made by the user reach the view model, for example 50 becomes 0.5f.
        binding.volumeSeekbar.listenForChanges({ progress, fromUser ->
            val coercedVolume = progress.coerceIn(1, 100)
            if (progress != coercedVolume) {
                binding.volumeSeekbar.progress = coercedVolume
            }
            if (fromUser) {
                viewModel.setVolume(coercedVolume / 100f)
            }
        })

        recyclerView.addItemDecoration(BottomSpacingDecoration())
        // Keeps the mood tab in step with the first visible row while the list scrolls.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                selectCategoryTab(firstVisibleItemPosition)
            }
        })
        binding.actionButton.setOnClickListener(::onSongSelectionCleared)
        binding.counterText.setOnClickListener(::onActiveSongClicked)
        viewModel.viewState.observe(this, ::render)
        view.setAccessibilityFocusDelayed(400L)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    /**
     * Scrolls the list so the mood header whose mood equals the tab's displayed title sits at the
     * top. Tab titles and MoodName.mood values must therefore match exactly.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val moodNames = adapter.currentList.filterIsInstance<MoodName>()
        val categoryId = tab ?: return
        val category = categoryId.customView?.findViewById<TextView>(R.id.tab_title) ?: return
        val moodName = moodNames.firstOrNull { moodName ->
            moodName.mood == category.text
        }
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        linearLayoutManager.scrollToPositionWithOffset(adapter.currentList.indexOf(moodName), 0)
    }

    /**
     * Returns the nearest ancestor fragment that implements AudioFlows, starting at the direct
     * parent. Falls back to the activity, and throws if neither implements it.
     */
    private fun findParentHost(): AudioFlows {
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            if (fragment is AudioFlows) return fragment
            fragment = fragment.parentFragment
        }
        return activity as? AudioFlows
            ?: throw IllegalStateException("The parent fragment or activity must be a ${AudioFlows::class.simpleName}")
    }

    /**
     * Runs the same search as findParentHost, but for MusicPlaybackListener, so the two hosts can
     * be different objects.
     */
    private fun findMusicMenuHost(): MusicPlaybackListener {
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            if (fragment is MusicPlaybackListener) return fragment
            fragment = fragment.parentFragment
        }
        return activity as? MusicPlaybackListener
            ?: throw IllegalStateException("The parent fragment or activity must be a ${MusicPlaybackListener::class.simpleName}")
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener.
     */
    private fun onMediaError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        ErrorLogger.log("MediaPlayer error $what $extra")
        return true
    }

    /**
     * Clears the finished preview in the view model. If that changes previewSong, the next render
     * resets the player.
     */
    private fun onPreviewCompleted(mp: MediaPlayer?) {
        viewModel.togglePreview(null)
    }

    private fun onRetryClicked(view: View?) {
        viewModel.retryLoad()
    }

    private fun onSongSelectionCleared(view: View?) {
        viewModel.onSongSelected(null)
    }

    private fun onActiveSongClicked(view: View?) {
        scrollToSelectedItem()
    }

    /**
     * Applies a state in a fixed order and records it last, because stopPreviewIfChanged needs
     * viewState to still hold the previous state. A state equal to the last rendered one is
     * skipped entirely.
     */
    private fun render(musicMenuViewState: MusicMenuViewState) {
        if (musicMenuViewState == viewState) return
        adapter.submitList(musicMenuViewState.songList)
        updateTabs(musicMenuViewState.tabs)
        stopPreviewIfChanged(musicMenuViewState)
        updateLoadState(musicMenuViewState)
        updateVolumeView(musicMenuViewState)

        viewState = musicMenuViewState
    }

    // Restarts playback only when a previous state exists and its preview song differs
    private fun stopPreviewIfChanged(musicMenuViewState: MusicMenuViewState) {
        // On the first render previousState is null, so a previewSong that is already set at that
        // point is not played.
        val previousState = viewState
        if (previousState != null && previousState.previewSong != musicMenuViewState.previewSong) {
            // reset puts the player back in the idle state, which setDataSource requires before a
            // new source can be loaded.
            mediaPlayer?.reset()
            startPreview(musicMenuViewState)
        }
    }

    /**
     * Posts the scroll so it runs after the list has laid out its new items; it does nothing if no
     * song is selected.
     */
    private fun scrollToSelectedItem() {
        adapter.currentList.filterIsInstance<SongItem>()
            .firstOrNull { it.isSelected }?.let { item ->
                recyclerView.post { scrollToItem(item) }
            }
    }

    private fun scrollToItem(item: SongItem) {
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
        linearLayoutManager?.scrollToPositionWithOffset(adapter.currentList.indexOf(item), 0)
    }

    /**
     * With a preview song, sets its URL and prepares asynchronously, and onPrepared then starts
     * playback. With none, it only resets the player.
     */
    private fun startPreview(musicMenuViewState: MusicMenuViewState) {
        musicMenuViewState.previewSong
            ?.let { song -> mediaPlayer?.apply {
                setDataSource(song.audioUrl)
                prepareAsync()
            } } ?: run { mediaPlayer?.reset() }
    }

    /**
     * Hidden when there is no active song. Otherwise it shows the song's name and volume, for
     * example 0.35 becomes 35; toInt truncates, so 0.999 shows 99.
     */
    private fun updateVolumeView(musicMenuViewState: MusicMenuViewState) {
        if (musicMenuViewState.activeSong == null) {
            binding.volumeView.isVisible = false
        } else {
            binding.volumeView.isVisible = true
            binding.counterText.text = musicMenuViewState.activeSong.name
            val percent = (musicMenuViewState.activeSongVolume * 100).toInt()
            binding.titleText.text = percent.toString()
            binding.volumeSeekbar.apply {
                requestFocus()
                progress = percent
            }
        }
    }

    /**
     * Builds tabs only once, the first time a state carries mood names, and later states never add
     * or rename tabs. Each tab's tab_title text is what onTabSelected and selectCategoryTab match
     * against.
     */
    private fun updateTabs(tabs: List<SongList>?) {
        val moodTabs = tabs?.filterIsInstance<MoodName>()
        if (categoryTabLayout.tabCount == 0 && !moodTabs.isNullOrEmpty()) {
            moodTabs.forEach { moodName ->
                val tabBinding = FgrMusicTabBinding.inflate(LayoutInflater.from(context))
                categoryTabLayout.newTab().apply {
                    setCustomView(tabBinding.root)
                    contentDescription = getString(R.string.fgr_music_mood_tab_description, moodName.mood)
                    tabBinding.tabTitle.text = moodName.mood
                    categoryTabLayout.addTab(this)
                }
            }
        }
    }

    /**
     * Exactly one of the three containers is visible for each state, and NOT_INITIALIZED is shown
     * the same as LOADING.
     */
    private fun updateLoadState(musicMenuViewState: MusicMenuViewState) {
        when (musicMenuViewState.loadState) {
            LoadState.ERROR -> {
                loadingView.isVisible = false
                contentView.isVisible = false
                errorView.isVisible = true
            }
            LoadState.NOT_INITIALIZED,
            LoadState.LOADING -> {
                loadingView.isVisible = true
                contentView.isVisible = false
                errorView.isVisible = false
            }
            LoadState.INITIALIZED -> {
                errorView.isVisible = false
                loadingView.isVisible = false
                contentView.isVisible = true
            }
        }
    }

    /**
     * Takes the mood of the row at the given position (a song's mood or a header's own mood) and
     * selects the tab whose title matches it.
     */
    private fun selectCategoryTab(position: Int) {
        val selectedItem =
            adapter.currentList[position]

        // The range runs one past the last index; getTabAt returns null there and mapNotNull drops
        // it.
        val tabs = (0..categoryTabLayout.tabCount)
            .mapNotNull { categoryTabLayout.getTabAt(it) }

        val moodName = when (selectedItem) {
            is SongItem -> selectedItem.moodName
            is MoodName -> selectedItem.mood
        }

        val foundMoodTab = tabs.firstOrNull {
            // This return exits selectCategoryTab itself, not just the lambda, so a tab without a
            // title view ends the method with no tab selected.
            val tabText = it.customView?.findViewById<TextView>(R.id.tab_title)?.text ?: return
            tabText == moodName
        }

        // Detaches the listener while selecting, so onTabSelected does not scroll the list to the
        // header while the user is scrolling.
        categoryTabLayout.removeOnTabSelectedListener(this)
        foundMoodTab?.select()
        categoryTabLayout.addOnTabSelectedListener(this)
    }


    private val retryButton get() = binding.retryButton
    private val loadingView get() = binding.loadingIndicator
    private val contentView get() = binding.musicContentContainer
    private val errorView get() = binding.musicErrorContainer
    private val categoryTabLayout get() = binding.categoryTabLayout
    private val recyclerView get() = binding.musicRecyclerView

    // Scrolls to the selected song once the first items arrive, then stops listening
    private inner class ScrollOnLoadObserver : RecyclerView.AdapterDataObserver() {

        /**
         * Set to false on the first non-empty update, so the scroll happens once.
         */
        private var scrollPending = true

        /**
         * A full change gives no count, so the adapter's total is used; the range callbacks use
         * the size of the changed range.
         */
        override fun onChanged() {
            super.onChanged()
            maybeScrollOnLoad(adapter.itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            maybeScrollOnLoad(itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            maybeScrollOnLoad(itemCount)
        }

        /**
         * Scrolls and then unregisters itself once items exist, so later list updates never move
         * the list this way.
         */
        private fun maybeScrollOnLoad(itemCount: Int) {
            if (scrollPending && itemCount > 0) {
                scrollPending = false
                scrollToSelectedItem()
                adapter.unregisterAdapterDataObserver(this)
            }
        }
    }

    // Pads the last item so it can be scrolled up to the top of the list
    private class BottomSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adding 1 to the zero-based position makes it equal itemCount only for the last item.
            val position = parent.getChildAdapterPosition(view) + 1
            parent.adapter?.itemCount?.let { itemCount ->
                if (position == itemCount && view.height > 0) {
                    // Example: an 800 px list and a 120 px last row give 680 px of bottom space,
                    // enough to scroll that row to the top. The height check skips rows not yet
                    // measured, and coerceAtLeast prevents a negative offset for rows taller than
                    // the list.
                    val diff = (parent.height - view.height).coerceAtLeast(0)
                    outRect.bottom = diff
                }
            }
        }
    }
}
