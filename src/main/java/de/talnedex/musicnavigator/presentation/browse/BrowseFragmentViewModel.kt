/*
 * A view model for a browse screen that loads the list behind the current root row, fills a row
 * array as rows arrive in chunks, and publishes list, rows, configuration, loading flag, errors
 * and selected index through LiveData. The init block fetches the display configuration and the
 * selected index; loadBrowseList (from onResume or changeRootRow) publishes the list, builds
 * index-sized placeholders and starts the chunk stream in loadRows. Scrolling feeds
 * requestRowsLoading, and selection goes through selectRow. In filter mode a second stream appends
 * renumbered rows to filteredRows instead. The two row streams cancel each other, so only one of
 * them writes browseRows at a time.
 */
package de.talnedex.musicnavigator.presentation.browse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.BaseCompletableObserver
import de.talnedex.musicnavigator.domain.interactor.BaseFlowableObserver
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseNavigateBack
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseList
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseRows
import de.talnedex.musicnavigator.domain.interactor.browse.GetDeviceCurrentSelectedIndex
import de.talnedex.musicnavigator.domain.interactor.browse.GetFilteredBrowseRows
import de.talnedex.musicnavigator.domain.interactor.browse.SelectFilteredRow
import de.talnedex.musicnavigator.domain.interactor.browse.SelectRow
import de.talnedex.musicnavigator.domain.interactor.browse.SetBrowseConfiguration
import de.talnedex.musicnavigator.domain.model.AirableAuthException
import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.domain.model.AirableOAuth
import de.talnedex.musicnavigator.domain.model.BrowseChunk
import de.talnedex.musicnavigator.domain.model.BrowseConfiguration
import de.talnedex.musicnavigator.domain.model.BrowseConfigurationContainer
import de.talnedex.musicnavigator.domain.model.BrowseConfigurationTarget
import de.talnedex.musicnavigator.domain.model.BrowseFilterTerm
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseLoadState
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.ScrollDirection
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.presentation.mapper.BrowseChunkMapper
import de.talnedex.musicnavigator.presentation.mapper.BrowseConfigurationMapper
import de.talnedex.musicnavigator.presentation.mapper.BrowseListMapper
import de.talnedex.musicnavigator.presentation.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.presentation.model.BrowseChunkView
import de.talnedex.musicnavigator.presentation.model.BrowseConfigurationView
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseLoadStateView
import de.talnedex.musicnavigator.presentation.model.BrowseModeView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.presentation.model.ScrollDirectionView
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import javax.inject.Inject

import timber.log.Timber

/**
 * Takes the use cases it drives plus the starting root row, which changeRootRow can replace later.
 */
class BrowseFragmentViewModel @Inject constructor(
    private val getBrowseList: GetBrowseList,
    private val getBrowseRows: GetBrowseRows,
    private val getFilteredBrowseRows: GetFilteredBrowseRows,
    private val getBrowseConfiguration: GetBrowseConfiguration,
    private val setBrowseConfiguration: SetBrowseConfiguration,
    private val selectRow: SelectRow,
    private val selectFilteredRow: SelectFilteredRow,
    private val navigateBack: BrowseNavigateBack,
    private val translation: StringTranslation,
    private val getDeviceCurrentSelectedIndex: GetDeviceCurrentSelectedIndex,
    rootRow: BrowseRowView
): ViewModel() {
    /**
     * A mutable copy of the constructor argument, so changeRootRow can swap it; the configuration
     * target, the selected-index listener and every list load read the current value.
     */
    private var rootRow: BrowseRowView = rootRow

    /**
     * When true, requestRowsLoading and selectRow use the filtered use cases, and updateContent
     * loads filtered rows instead of the full list.
     */
    private var isFilterActive: Boolean = false

    val browseList: MutableLiveData<BrowseListView> = MutableLiveData()
    val browseRows: MutableLiveData<BrowseRowsContainer> = MutableLiveData()
    val browseConfiguration: MutableLiveData<BrowseConfigurationView> = MutableLiveData()

    /**
     * Set true in init; cleared by an empty list, a list error, or a COMPLETED or WINDOW_COMPLETED
     * chunk, and raised again by selection or back navigation in single-view mode.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Receives auth-related exceptions unchanged; other failures are replaced by a
     * RuntimeException carrying a translated message.
     */
    val error: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Null means no row is marked as selected.
     */
    val selectedRowIndex: MutableLiveData<Int?> = MutableLiveData()

    /**
     * One slot per list index, starting as placeholders sized to the list; saveRows overwrites
     * slots by row index.
     */
    private var rows: ArrayList<BrowseRowView> = ArrayList()
    /**
     * Filter results in arrival order, renumbered 0, 1, 2 and so on; replaced with an empty list
     * at the start of each filtered load.
     */
    private var filteredRows = mutableListOf<BrowseRowView>()
    private var filterTerm: String = ""

    /**
     * The last range passed to requestRowsLoading; loadRows replays it after restarting the
     * stream. The initial (0, 0) means nothing is replayed.
     */
    private var lastLoadRequest: Pair<Int, Int> = Pair(0, 0)

    init {
        // Raised before any subscription, so the screen shows progress until the first list or
        // chunk arrives.
        loadingState.value = true
        // get initial configuration
        getBrowseConfiguration.execute(
            object : LogErrorFlowableObserver<BrowseConfiguration>() {
                override fun onNext(t: BrowseConfiguration) {
                    browseConfiguration.value = BrowseConfigurationMapper.mapToView(t)
                }
            },
            getBrowseConfigurationTarget()
        )
        listenSelectedRow()
    }

    /**
     * Example: path "playlist:" gives PLAYLISTS, a path starting with "device:preset" gives
     * PRESETS, and any other path gives GLOBAL.
     */
    private fun getBrowseConfigurationTarget(): BrowseConfigurationTarget =
        if (rootRow.path == "playlist:") BrowseConfigurationTarget.PLAYLISTS else if (rootRow.path.startsWith("device:preset")) BrowseConfigurationTarget.PRESETS else BrowseConfigurationTarget.GLOBAL

    private fun listenSelectedRow() {
        // Only device paths that don't contain "preset" follow the device's current index. This
        // test uses contains, while the configuration target uses startsWith, so the two can
        // differ for a device path with "preset" later in it.
        if (rootRow.path.startsWith("device") && !rootRow.path.contains("preset")) {
            getDeviceCurrentSelectedIndex.execute(
                object : LogErrorFlowableObserver<Int>() {
                    override fun onNext(t: Int) {
                        selectedRowIndex.value = if (t != -1) t - 1 else null // device index starts from 1, -1 means nothing selected
                    }
                }
            )
        } else {
            selectedRowIndex.value = null
        }
    }

    /**
     * Both the list and the rows streams are cancelled before reloading, so chunks for the old
     * root can't be written into the new placeholder array.
     */
    fun changeRootRow(row: BrowseRowView) {
        rootRow = row
        getBrowseList.cancel()
        getBrowseRows.cancel()
        loadBrowseList()
    }

    fun onResume() {
        // Loads only when no list has been published and none is in flight, so resuming doesn't
        // restart a running load.
        if (browseList.value == null && !getBrowseList.isExecuting())
            loadBrowseList()
    }

    fun loadBrowseList() {
        Timber.v("loadBrowseList: ${rootRow.path}")
        // Cancelling first keeps a single list subscription alive even when this is called
        // directly.
        getBrowseList.cancel()
        getBrowseList.execute(
            object : BaseFlowableObserver<BrowseList>() {
                override fun onNext(t: BrowseList) {
                    val value = BrowseListMapper.mapToView(t)
                    Timber.d("getBrowseList/onNext: ${rootRow.path}: size = ${value.size}, invalid = ${value.invalid}")
                    browseList.value = value
                    // Example: a list of size 0 sets false, so no spinner shows for an empty list;
                    // any other size keeps it true until chunks finish.
                    loadingState.value = browseList.value!!.size != 0
                    // prepare rows array
                    rows = getPlaceholdersList(value.size)
                    // An empty list is published as an empty container right away, since no rows
                    // stream is needed.
                    if (value.size == 0)
                        browseRows.value = BrowseRowsContainer(rows, 0, 0)
                    else
                        loadRows()
                }

                override fun onError(exception: Throwable) {
                    Timber.e(exception, "loadBrowseList/onError: $exception")
                    getBrowseList.cancel()
                    loadingState.value = false
                    // Auth, credential and OAuth exceptions pass through unchanged so the UI can
                    // tell them apart; anything else becomes the generic translated message.
                    error.value = if (exception is AirableAuthException || exception is AirableCredentialsException || exception is AirableOAuth) exception else  RuntimeException(translation.get(StringTranslation.StringId.UNABLE_TO_BROWSE_PATH))
                }
            },
            BrowseRowMapper.mapFromView(rootRow)
        )
    }

    private fun loadRows() {
        Timber.v("loadRows: start")
        val rowList = browseList.value

        if (rowList != null) {
            // The filtered stream is cancelled so that only the unfiltered stream writes
            // browseRows from here on.
            getFilteredBrowseRows.cancel()
            getBrowseRows.cancel()
            getBrowseRows.execute(
                object : BaseFlowableObserver<BrowseChunk>() {
                    override fun onNext(response: BrowseChunk) {
                        handleBrowseChunk(BrowseChunkMapper.mapToView(response))
                    }

                    override fun onError(exception: Throwable) {
                        Timber.e(exception, "loadRows/onError: $exception")
                        // Only AirableAuthException passes through here, unlike the list load,
                        // which also passes credential and OAuth exceptions.
                        error.value = if (exception is AirableAuthException) exception else  RuntimeException(translation.get(StringTranslation.StringId.UNABLE_TO_GET_ROWS_FOR_PATH))
                    }
                },
                BrowseListMapper.mapFromView(rowList)
            )

            // Example: after a scroll asked for (20, 40), turning the filter off restarts the
            // stream and re-asks rows 20 to 40, always as DOWN. A range whose start or end is 0 is
            // not replayed.
            if (lastLoadRequest.first != 0 && lastLoadRequest.second != 0) {
                // re-request latest loaded range
                getBrowseRows.needRows(lastLoadRequest.first, lastLoadRequest.second, ScrollDirection.DOWN)
            }
        }
    }

    private fun loadFilteredRows() {
        Timber.v("loadFilteredRows: start")
        val rowList = browseList.value

        if (rowList != null) {
            // clear rows
            filteredRows = mutableListOf()
            // Publishing an empty container clears the screen before the first filtered chunk
            // arrives.
            browseRows.value = BrowseRowsContainer(filteredRows, 0, filteredRows.size)
            loadingState.value = true

            getBrowseRows.cancel()
            getFilteredBrowseRows.cancel()
            getFilteredBrowseRows.execute(
                object : LogErrorFlowableObserver<BrowseChunk>() {
                    override fun onNext(response: BrowseChunk) {
                        Timber.d("loadFiltered/onNext: BrowseChunk(loadState = ${response.loadState}, rows = ${response.rows?.size})")
                        Timber.v("loadFiltered/onNext: ${response.rows?.joinToString { "(${it.index}, ${it.name})" }}")
                        // Only the LOADING state keeps the spinner on; every other state turns it
                        // off, even when the chunk has no rows.
                        loadingState.value = when (response.loadState) {
                            BrowseLoadState.LOADING -> true
                            else -> false
                        }

                        response.rows?.let { rows ->
                            val index = filteredRows.lastIndex.let {
                                if (it == -1) 0 else it + 1
                            }
                            val newValues: List<BrowseRowView> = rows
                                .map { BrowseRowMapper.mapToView(it) }
                                .mapIndexed { i, row -> row.copy(index = index + i) }
                            // This return leaves onNext itself, so an empty chunk publishes
                            // nothing.
                            if (newValues.isEmpty()) return
                            filteredRows.addAll(newValues)
                            // The start position is the index of the first new row, so appending
                            // 3 rows after 5 publishes (rows, 5, 3).
                            browseRows.value = BrowseRowsContainer(filteredRows, index, newValues.size)
                        }
                    }

                    override fun onError(exception: Throwable) {
                        Timber.e(exception, "loadFiltered/onError: $exception")
                        error.value = if (exception is AirableAuthException) exception else  RuntimeException(translation.get(StringTranslation.StringId.UNABLE_TO_GET_ROWS_FOR_PATH))
                    }
                },
                BrowseFilterTerm(BrowseListMapper.mapFromView(rowList), filterTerm)
            )
        }
    }

    private fun handleBrowseChunk(chunk: BrowseChunkView) {
        // LOADING only raises the flag; READY saves rows; COMPLETED and WINDOW_COMPLETED save rows
        // and then clear the flag; any other state is ignored.
        when(chunk.loadState) {
            BrowseLoadStateView.LOADING -> {
                Timber.v("handleBrowseChunk: preload ${chunk.loadState}, size = ${chunk.rows?.size}")
                // The flag is raised only when it's currently false and the list isn't empty.
                if (!loadingState.value!!)
                    loadingState.value = browseList.value!!.size != 0
            }
            BrowseLoadStateView.READY -> {
                Timber.v("handleBrowseChunk: preload ${chunk.loadState}, size = ${chunk.rows?.size}")
                chunk.rows?.apply {
                    saveRows(this)
                }
            }
            BrowseLoadStateView.COMPLETED -> {
                chunk.rows?.apply {
                    saveRows(this)
                }
                if (loadingState.value!!) {
                    Timber.v("handleBrowseChunk: preload ${chunk.loadState}, size = ${chunk.rows?.size}")
                    loadingState.value = false
                }
            }
            BrowseLoadStateView.WINDOW_COMPLETED -> {
                Timber.v("handleBrowseChunk: preload ${chunk.loadState}, size = ${chunk.rows?.size}")
                chunk.rows?.apply {
                    saveRows(this)
                }
                if (loadingState.value!!) {
                    loadingState.value = false
                }
            }
            else -> {}
        }
    }

    /**
     * Writes rows into their index slots, dropping any index at or past rows.size, then publishes
     * the array without HIDDEN rows. Example: with 50 slots and a chunk for indices 10 to 19, it
     * publishes (visible rows, 10, 10).
     */
    private fun saveRows(newRows: List<BrowseRowView>) {
        Timber.v("saveRows: newRows = (${newRows.firstOrNull()?.index}...${newRows.lastOrNull()?.index}), rows = ${rows.size}")
        // Returning on an empty chunk also keeps newRows.first() below from throwing.
        if (newRows.isEmpty()) return
        // replace placeholders with actual rows
        newRows.forEach {
            if (it.index < rows.size)
                rows[it.index] = it
        }
        browseRows.value = BrowseRowsContainer(rows.filter { it.type != BrowseRowViewType.HIDDEN }, newRows.first().index, newRows.size)
    }

    /**
     * In filter mode only the start index is passed on. Otherwise the view direction is mapped to
     * the domain enum by name, so both enums must share constant names or valueOf throws
     * IllegalArgumentException.
     */
    fun requestRowsLoading(from: Int, to: Int, scrollDirectionView: ScrollDirectionView) {
        lastLoadRequest = Pair(from, to)
        if (isFilterActive) {
            getFilteredBrowseRows.requestNextRows(from)
        } else
            getBrowseRows.needRows(from, to, ScrollDirection.valueOf(scrollDirectionView.name))
    }

    fun selectRow(row: BrowseRowView) {
        Timber.v("selectRow: $row")
        // The unfiltered stream is paused rather than cancelled, while the filtered stream is
        // cancelled.
        getBrowseRows.pause()
        getFilteredBrowseRows.cancel()
        val selection = BrowseSelection(
            row = BrowseRowMapper.mapFromView(row),
            list = BrowseListMapper.mapFromView(browseList.value!!),
            firstPlayable = rows.firstOrNull { BrowseRowViewType.PLAYABLE_TYPES.contains(it.type) }?.index
                ?: 0
        )
        Timber.d("selectRow: list = (size = ${browseList.value!!.size}, ${browseList.value!!.path}), row = (index = ${row.index}, path = ${row.path}) ")
        // In filter mode the selection also carries the filtered rows in domain form, and the use
        // case runs without an observer.
        if (isFilterActive) {
            loadingState.value = false
            selectFilteredRow.execute(
                params = selection.copy(filteredRows = filteredRows.map { BrowseRowMapper.mapFromView(it) })
            )
        } else
            selectRow.execute(
                object : BaseCompletableObserver() {
                    override fun onComplete() {
                        // In single-view mode the loading flag is raised once the selection
                        // completes.
                        if (rootRow.singleViewBrowse)
                            loadingState.value = true
                    }
                    override fun onError(exception: Throwable) {
                        Timber.e(exception, "selectRow/onError: $exception")
                        exception.printStackTrace()
                        error.value = exception
                    }
                },
                selection
            )
    }

    fun changeBrowseMode(browseMode: BrowseModeView) {
        // Copies the current configuration with one field changed and does nothing before the
        // first configuration arrives. browseConfiguration isn't set here; it changes only when
        // the observer from init receives a new value.
        browseConfiguration.value?.apply {
            changeBrowseConfiguration(BrowseConfigurationView(browseMode, fullScreen, gridSize))
        }
    }

    fun changeFullscreen(fullscreen: Boolean) {
        browseConfiguration.value?.apply {
            changeBrowseConfiguration(BrowseConfigurationView(mode, fullscreen, gridSize))
        }
    }

    /**
     * Returns true when the back press was handled here (single-view mode), in which case the
     * loading flag is raised once navigation completes; otherwise false.
     */
    fun onBack(): Boolean = if (rootRow.singleViewBrowse) {
        navigateBack.execute(
            object : BaseCompletableObserver() {
                override fun onComplete() {
                    loadingState.value = true
                }
            },
            BrowseRowMapper.mapFromView(rootRow)
        )
        true
    } else
        false

    fun toggleFilter (active: Boolean) {
        Timber.v("toggleFilter: $active, current = $isFilterActive, [${filterTerm}]")
        isFilterActive = active
        // Turning the filter off always reloads unfiltered rows; turning it on with an empty term
        // leaves the current rows until a term is entered.
        if (!active)
            updateContent()
        // initiate filtering immediately, if there is a term
        if (active && filterTerm.length > 0)
            updateContent()
    }

    fun changeFilterTerm(term: String) {
        Timber.v("changeFilterTerm: [$term], active = $isFilterActive, current term = [$filterTerm]")
        // An unchanged term returns early, so the filtered stream isn't restarted for the same
        // query.
        if (filterTerm == term) return
        filterTerm = term
        if (isFilterActive)
            updateContent()
    }

    private fun updateContent() {
        if (isFilterActive)
            loadFilteredRows()
        else
            loadRows()
    }

    /**
     * The configuration is stored for the target worked out from the current root row.
     */
    private fun changeBrowseConfiguration(configuration: BrowseConfigurationView) {
        setBrowseConfiguration.execute(
            params = BrowseConfigurationContainer(
                configuration = BrowseConfigurationMapper.mapFromView(configuration),
                target = getBrowseConfigurationTarget()
            )
        )
    }

    private fun getPlaceholdersList(size: Int): ArrayList<BrowseRowView> {
        val result = ArrayList<BrowseRowView>()
        for (i in 0 until size) {
            // Each placeholder carries its own index, so saveRows can overwrite it in place.
            result.add(BrowseRowView("", i, BrowseRowViewType.TRACK, "")) // other fields keep their defaults
        }
        return result
    }

    override fun onCleared() {
        // Disposes the list, both row, configuration and selected-index use cases before the base
        // cleanup.
        getBrowseRows.dispose()
        getFilteredBrowseRows.dispose()
        getBrowseList.dispose()
        getBrowseConfiguration.dispose()
        getDeviceCurrentSelectedIndex.dispose()
        super.onCleared()
    }
}
