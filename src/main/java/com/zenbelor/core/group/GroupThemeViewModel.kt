/*
 * Holds the state of a group's theme picker. refresh() marks the themes as loading, fetches them
 * from the group repository and publishes them grouped by category. Choosing a preset theme or a
 * user file rebuilds that map with every theme deselected and the preset marked selected, then
 * emits a Selected event and a Loaded state. A user file also starts an upload, whose progress and
 * completion are written into the Loaded state's user selection. All subscriptions are collected
 * in one CompositeDisposable, which onCleared disposes.
 */
package com.zenbelor.core.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.recorder.upload.UploadFileType
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.model.GroupTheme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.io.File

class GroupThemeViewModel(
    private val groupRepository: GroupRepository,
    private val uploadRepository: UploadRepository
) : ViewModel() {

    /**
     * Collects the upload and theme-fetch subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()
    private val _themesState = MutableLiveData<ThemesState>()
    private val _uploadState = MutableLiveData<ThemesEvent>()
    /**
     * Replaced only through setThemeFile, which deletes the previous file from disk first.
     */
    private var _themeFile: File? = null

    val uploadState: LiveData<ThemesEvent>
        get() = _uploadState

    val themeFile: File?
        get() = _themeFile

    val themesState: LiveData<ThemesState>
        get() = _themesState

    private fun uploadUserTheme(file: File) {
        // Progress and completion run on the main thread because they change the Loaded state held
        // in _themesState, and upload errors are only logged.
        val uploadRequest = uploadRepository.upload2(file, UploadFileType.ImageUploadType, true)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { setUploadComplete() }
            .subscribe(::updateUploadProgress, ::logUploadError)
        disposables.add(uploadRequest)
    }

    private fun loadThemes() {
        val apiRequest = groupRepository.themes
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showGroupedThemes, ::logThemesError)
        disposables.add(apiRequest)
    }

    private fun updateUploadProgress(uploadResult: UploadRepository.UploadResult?) {
        // Progress is applied only while the state is Loaded with a UserSelection, so results are
        // dropped if the user has since picked a preset.
        val state = _themesState.value as? ThemesState.Loaded ?: return
        val choice = state.imageChoice as? GroupImageSource.ImageChoice.UserSelection ?: return
        uploadResult ?: return

        val updatedUploadResult =
            choice.copy(uploadResult = uploadResult)

        // Only stored while the selection has no upload result yet
        if (choice.uploadResult == null) {
            state.imageChoice = updatedUploadResult
        }
    }

    private fun showGroupedThemes(themes: List<GroupTheme>) {
        // Themes with a null or empty category are dropped, so themes with categories "A", null
        // and "A" give one entry "A" holding two themes.
        val groupedByCategory = themes.filter { !it.category.isNullOrEmpty() }
            .groupBy { it.category!! }

        _themesState.value = ThemesState.Grouped(groupedByCategory)
    }

    private fun setUploadComplete() {
        val state = _themesState.value as? ThemesState.Loaded ?: return
        val choice = state.imageChoice as? GroupImageSource.ImageChoice.UserSelection ?: return
        // Completion sets the progress to 1.0f, but if no progress result was stored, uploadResult
        // stays null.
        state.imageChoice = choice.copy(uploadResult = choice.uploadResult?.copy(uploadProgress = 1.0f))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun selectTheme(groupTheme: GroupTheme) {

        // Before any themes have loaded, this is an empty map.
        val allGroups = _themesState.value?.groups ?: emptyMap()

        val groups = allGroups.values
            .flatten()
            .map { it.copy(selected = false) }
            .toMutableList()

        // groupTheme must equal one of the deselected copies; otherwise indexOf returns -1 and the
        // assignment throws.
        val selectedItemIndex = groups.indexOf(groupTheme)
        groups[selectedItemIndex] = groups[selectedItemIndex].copy(selected = true)

        val updatedGroupedByCategory = groups.groupBy { it.category!! }

        val imageChoice = GroupImageSource.ImageChoice.PresetSelection(groupTheme.copy(selected = true))
        // The event and the state carry the same choice and the same map.
        _uploadState.value = ThemesEvent.Selected(imageChoice, updatedGroupedByCategory)

        _themesState.value = ThemesState.Loaded(imageChoice, updatedGroupedByCategory)
    }

    fun selectUserTheme(file: File) {
        val allGroups = _themesState.value?.groups ?: emptyMap()

        // The upload result starts as null and is filled in by the first progress result.
        val userChoice = GroupImageSource.ImageChoice.UserSelection(file, null)

        val groups = allGroups.values
            .flatten()
            .map { it.copy(selected = false) }
            .toMutableList()

        val updatedGroupedByCategory = groups.groupBy { it.category!! }

        _uploadState.value = ThemesEvent.Selected(userChoice, updatedGroupedByCategory)

        _themesState.value = ThemesState.Loaded(userChoice, updatedGroupedByCategory)

        // The upload starts only after the Loaded state is set, because the progress handlers
        // ignore any other state.
        this.uploadUserTheme(file)
    }

    fun selectRandomTheme(themes: List<GroupTheme>?) {
        // A null or empty list selects nothing.
        themes?.takeIf { it.isNotEmpty() }
            ?.let { themeList -> selectTheme(themeList.random()) }
    }

    fun refresh() {
        _themesState.value = ThemesState.Loading2()
        _uploadState.value = ThemesEvent.Idle
        loadThemes()
    }

    fun setThemeFile(file: File?) {
        _themeFile?.delete()
        _themeFile = file
    }

    private fun logUploadError(e: Throwable) = Timber.e(e)
    private fun logThemesError(e: Throwable) = Timber.e(e)
}
