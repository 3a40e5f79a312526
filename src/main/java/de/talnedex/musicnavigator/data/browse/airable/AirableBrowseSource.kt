/*
 * Serves browse lists, rows, context menus and searches for Airable-based sources. Resources are
 * fetched through the resource manager and stored in AirableCache, so later row, menu and action
 * calls can look them up by ids parsed from row paths. Two repository streams, subscribed in init,
 * track the active browse and play sources. Whether their ids match is passed to every context
 * menu, and the browse source's media type picks the queue type, the preload path and the search
 * history slot. getRows and the menu methods read lists from the cache, which getList and
 * performSearch fill.
 */
package de.talnedex.musicnavigator.data.browse.airable

import de.talnedex.musicnavigator.data.mapper.AirableBrowseMapper
import de.talnedex.musicnavigator.data.mapper.BrowseSelectionMapper
import de.talnedex.musicnavigator.data.mapper.FormMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.mapper.SearchTermEntityMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.SearchTermEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormEntity
import de.talnedex.musicnavigator.data.repository.AirableCache
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.SearchForm
import de.talnedex.musicnavigator.domain.model.SearchTerm
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AirableBrowseSource @Inject constructor(

	sourceRepository: SourceRepository,
	private val airableManager: AirableResourceManager,
	private val airableCache: AirableCache,
	private val contextMenu: AirableContextMenu,

	private val preloadQueue: PreloadQueue,
	private val preloadProgram: PreloadProgram

) : BrowseSource {

	/**
	 * Active browse source, written from the io scheduler once the repository emits. It stays null
	 * until then, and getSearchForm, startPreload and getQueueType dereference it with !!, so they
	 * throw if called before the first emission.
	 */
	private var currentSource: PlaySourceEntity? = null
	private var currentPlaySource: PlaySourceEntity? = null

	/**
	 * Kept so selectRow can dispose an unfinished preload before starting the next one.
	 */
	private var preloadQueueDisposable: Disposable? = null

	/**
	 * Last search term per media type, written by getSearchRow and read back by getSearchForm; a
	 * new search replaces the previous entry for that type.
	 */
	private val searchHistory = mutableMapOf<MediaTypeEntity, SearchTermEntity>()



	/**
	 * Both subscriptions keep the source fields in step with the repository for the lifetime of
	 * this object.
	 */
	init {
		sourceRepository.getActiveBrowseSource()
			.observeOn(Schedulers.io())
			.map { PlaySourceMapper.mapToEntity(it) }
			.doOnNext { currentSource = it }
			.subscribe()

		sourceRepository.getActivePlaySource()
			.observeOn(Schedulers.io())
			.map { PlaySourceMapper.mapToEntity(it) }
			.doOnNext { currentPlaySource = it }
			.subscribe()
	}

	/**
	 * The root row is cached before it is returned, so a following getList can find it by the row
	 * id in its path; the row's own id is used as its list id.
	 */
	override fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity> {
		return airableManager.getRootUrl().map { rootUrl ->
			AirableBrowseMapper.mapSourceToRootBrowseRow(rootUrl, source)

		}.flatMap { row ->
			airableCache.addRow(row).andThen(Single.just(
				AirableBrowseMapper.mapToBrowseRow(row.id, row)
			))
		}
	}

	/**
	 * For non-search rows, the parent is looked up in the cache, credentials for its service type
	 * are checked (a failure ends the chain), and the resource is fetched and cast to a list. The
	 * root is then filtered, and the list and its rows are cached before mapping. The result is a
	 * single-item Flowable.
	 */
	override fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity> {

		return if (isSearchRow(parent)) {
			// Führe die Suche durch
			performSearch(parent)
		} else {
			airableCache.getRow(AirableBrowseMapper.mapPathToRowId(parent.path))
				.flatMap { parentRowEntity ->
					airableManager.checkCredentials(parentRowEntity.id.sType)
						.flatMap { Single.just(parentRowEntity) }
				}
				.flatMap { airableRow -> airableManager.getResource(airableRow.url) }
				.map { airableListEntity -> airableListEntity as AirableBrowseListEntity }
				.map { filterRootRows(it) }
				.flatMap { airableList ->
					airableCache.addList(airableList)
						.andThen(airableCache.addRows(airableList))
						.andThen(Single.just(airableList))
				}
				.map { AirableBrowseMapper.mapToBrowseList(it) }
				.toFlowable()
		}

	}

	/**
	 * Any path containing the marker counts as a search, wherever it appears.
	 */
	private fun isSearchRow(parent: BrowseRowEntity): Boolean {
		return parent.path.contains(PATH_SEARCH_SUFFIX)

	}

	/**
	 * The url is the text after "search_request:", so "airable:search_request:X" yields "X".
	 * Results are cached like ordinary lists, but no credential check is made.
	 */
	private fun performSearch(parent: BrowseRowEntity): Flowable<BrowseListEntity> {
		val searchRequestString = "search_request:"
		val url = parent.path.substringAfter(searchRequestString)

		return airableManager.getResource(url).map { airableListEntity ->
				airableListEntity as AirableBrowseListEntity
		}.flatMap { airableList ->
			airableCache.addList(airableList)
				.andThen(airableCache.addRows(airableList))
				.andThen(Single.just(airableList))
		}.map { AirableBrowseMapper.mapToBrowseList(it) }
			.toFlowable()

	}

	/**
	 * Only the list with id "index" is changed. Its title becomes the current source's name,
	 * falling back to the list title, and its search and logout entries are dropped. Remaining
	 * rows are renumbered from 0, so [a, search, b] becomes a at 0 and b at 1.
	 */
	private fun filterRootRows(list: AirableBrowseListEntity): AirableBrowseListEntity {
		var filteredList = list

		if (list.id.id == "index") {
			val name = currentSource?.name ?: list.title
			val entries = list.entries
				.filterNot { arrayOf("search", "logout").contains(it.id.id) }
				.mapIndexed { index, row -> row.copy(index = index) }

			filteredList = list.copy(title = name, entries = entries)
		}
		return filteredList
	}

	/**
	 * Rows in the range come from the cache first. If none are cached, the next page is fetched,
	 * attached to a copy of the cached list, and its rows are cached. That whole page is returned,
	 * not just the from..to range.
	 */
	override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> {
		val listId = AirableBrowseMapper.mapPathToId(list.path)

		return airableCache.getList(listId).flatMap { airableList ->
			airableCache.getRows(airableList, from, to)
				.flatMap { rows ->
					println("airableBrowseSource/getRows: cached: size = ${rows.size}")
					if (!rows.isEmpty()) {
						Single.just(rows)
					} else {
						airableManager.getResource(getNextPageUrl(airableList, from))
							.map { it as AirableBrowseListEntity }
							.map { airableList.copy(entries = it.entries) }
							.flatMap { listWithRows ->
								airableCache.addRows(listWithRows).andThen(Single.just(listWithRows.entries))
							}
					}
				}
		}
		.map { rows -> rows.map { AirableBrowseMapper.mapToBrowseRow(listId, it) } }

	}

	/**
	 * The last argument is true when play and browse source ids are equal, which includes both
	 * being null.
	 */
	override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
		val listId = AirableBrowseMapper.mapPathToListId(row.path)
		val rowId = AirableBrowseMapper.mapPathToRowId(row.path)

		return airableCache.getList(listId).flatMap { list ->
			airableCache.getRowWithActions(rowId).flatMap { row ->
				contextMenu.getContextMenu(row, list, currentPlaySource?.id == currentSource?.id)
			}
		}
	}

	/**
	 * The list id also serves as the row id, so the menu is built from the list's own row entry
	 * and its actions.
	 */
	override fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> {
		val listId = AirableBrowseMapper.mapPathToId(list.path)

		return airableCache.getList(listId).flatMap { listEntity ->
			airableCache.getRowWithActions(listId).flatMap { row ->
				contextMenu.getListContextMenu(row, listEntity, currentPlaySource?.id == currentSource?.id)
			}
		}
	}

	/**
	 * Same lookup as getContextMenu, but builds the menu shown for queue rows.
	 */
	fun getQueueContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
		val listId = AirableBrowseMapper.mapPathToListId(row.path)
		val rowId = AirableBrowseMapper.mapPathToRowId(row.path)

		return airableCache.getList(listId).flatMap { list ->
			airableCache.getRowWithActions(rowId).flatMap { row ->
				contextMenu.getQueueContextMenu(row, list, currentPlaySource?.id == currentSource?.id)
			}
		}
	}


	/**
	 * If the path cannot be parsed (IllegalArgumentException) or the cached list or row cannot be
	 * loaded, the action is still invoked, with no row. Because onErrorReturn comes before
	 * flatMap, errors raised by the invoked action itself are passed on unchanged.
	 */
	override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
		return try {
			val listId = AirableBrowseMapper.mapPathToListId(action.path)
			val rowId = AirableBrowseMapper.mapPathToRowId(action.path)

			airableCache.getList(listId)
				.flatMap { list ->
					airableCache.getRow(rowId).map { AirableBrowseMapper.mapToBrowseRow(list.id, it) }
				}
				.map<Single<ContextActionReplyEntity>> { row ->
					contextMenu.invokeContextAction(action, row)
				}.onErrorReturn { contextMenu.invokeContextAction(action, null) }
				.flatMap { it }
		} catch (e: IllegalArgumentException) {
			contextMenu.invokeContextAction(action, null)
		}
	}

	/**
	 * Completes at once; the preload runs on its own, and its outcome is only logged.
	 */
	override fun selectRow(selection: BrowseSelectionEntity): Completable {

		//Zunächst letzte laufende Preloads beenden
		preloadQueueDisposable?.dispose()

		preloadQueueDisposable = startPreload(selection)
			.subscribe(
				{ println("airableBrowseSource/selectRow: PreloadQueue completed") },
				{ e -> println("airableBrowseSource/selectRow: PreloadQueue error $e") }
			)


		return Completable.complete() // Gib ein Erfolgs-Completable zurück

	}

	//SearchForm
	fun getSearchForm(): Single<SearchForm> {
		// The search path is built from the root url and current source. The fetched resource must
		// be a form entity, otherwise the cast fails. The last search term stored for this media
		// type is added to the result.
		return airableManager.getRootUrl()
			.map { airableRootUrl ->
				AirableBrowseMapper.mapSourceToSearchPath(airableRootUrl, currentSource!!) }
			.flatMap { searchRequest -> airableManager.getResource(searchRequest) }
			.doOnSuccess { println("AirableSearch: getSearchForm: $it") }
			.map { result -> result as AirableFormEntity }
			.map { form -> FormMapper.mapFormFromEntity(form) }
			.map { form -> SearchForm(form, getLastSearchTerm()) }
	}

	/**
	 * Returns null when there is no current source or no search has been stored for its media
	 * type.
	 */
	private fun getLastSearchTerm(): SearchTerm? {
		currentSource?.let { source ->
			val lastSearch = searchHistory[source.mediaType]
			if (lastSearch != null) return SearchTermEntityMapper.mapFromEntity(lastSearch)
		}
		return null
	}

	/**
	 * Records the term, then builds a container row whose path has the form
	 * "airable:search_request:<url>". getList sends that path to performSearch through
	 * isSearchRow, which extracts the url again.
	 */
	fun getSearchRow(searchTerm: SearchTermEntity): Single<BrowseRowEntity> {

		currentSource?.let {
			searchHistory[it.mediaType] = searchTerm
		}

		val searchRequestString = "search_request:"
		return Single.just(BrowseRowEntity(
			"airable:" + searchRequestString + searchTerm.searchUrl,
			0,
			BrowseRowEntityType.CONTAINER,
			""
		))
	}

	fun clearCache(): Completable {
		return airableCache.clear()
	}

	/**
	 * Non-Deezer sources always preload a queue of their mapped type. For Deezer, rows whose path
	 * contains "program" use preloadProgram, and all others use preloadQueue.
	 */
	private fun startPreload(selection: BrowseSelectionEntity): Completable {
		return if (currentSource!!.mediaType != MediaTypeEntity.DEEZER) {
			preloadQueue.execute(BrowseSelectionMapper.mapFromEntity(selection), getQueueType())
		} else {
			println("airableBrowseSource/startPreload: program $selection")
			if (selection.row.path.contains("program")) {
				println("airableBrowseSource/startPreloadProgram")
				preloadProgram.execute(BrowseSelectionMapper.mapFromEntity(selection))
			} else {
				println("airableBrowseSource/startPreloadQueue")
				preloadQueue.execute(BrowseSelectionMapper.mapFromEntity(selection), getQueueType())
			}
		}
	}

	/**
	 * Covers the same six media types as SUPPORTED_MEDIA_TYPES; any other type throws.
	 */
	private fun getQueueType(): QueueType {
		when (currentSource!!.mediaType) {
			MediaTypeEntity.INTERNET_RADIO -> return QueueType.INTERNET_RADIO
			MediaTypeEntity.PODCASTS -> return QueueType.PODCASTS
			MediaTypeEntity.TIDAL -> return QueueType.TIDAL
			MediaTypeEntity.QOBUZ -> return QueueType.QOBUZ
			MediaTypeEntity.DEEZER -> return QueueType.DEEZER
			MediaTypeEntity. HIGHRESAUDIO-> return QueueType.HIGHRESAUDIO

		else->	throw IllegalArgumentException("Source with MediaType ${currentSource!!.mediaType} is not managed by AirableQueue.")
		}
	}

	/**
	 * Without paging data the list's own url is fetched again. Otherwise the page number is from /
	 * limit + 1 in integer division and is substituted for ":value:"; for example limit 20 and
	 * from 40 give 40 / 20 + 1 = 3. A limit of 0 throws on the division.
	 */
	private fun getNextPageUrl(list : AirableBrowseListEntity, from: Int) : String {
		return if (list.pages == null || list.collection == null) {
			list.url
		} else {
			val offset = (from/list.collection.limit + 1)
			list.pages.url.replace(":value:", offset.toString(), false)
		}
	}

	companion object {
		const val PATH_PREFIX = "airable"
		/**
		 * Matched by isSearchRow and written into paths by getSearchRow.
		 */
		const val PATH_SEARCH_SUFFIX = "search_request"

		val SUPPORTED_MEDIA_TYPES = arrayOf(
			MediaTypeEntity.INTERNET_RADIO,
			MediaTypeEntity.PODCASTS,
			MediaTypeEntity.TIDAL,
			MediaTypeEntity.QOBUZ,
			MediaTypeEntity.DEEZER,
			MediaTypeEntity.HIGHRESAUDIO
		)
	}
}
