/*
 * Builds context menus for Airable browse rows, whole lists and queue entries, and runs the
 * actions picked from them. Each menu builder records the list and row it was opened for. Later
 * action calls resolve an action path to a URL using that row, the last message reply and the last
 * form reply, so a menu must be built before its actions are invoked. Actions that come with a
 * browse row go to the main handler. Other actions close, reload, redirect through the cache, or
 * fetch a resource whose message or form reply is stored and mapped to a reply entity.
 */
package de.talnedex.musicnavigator.data.browse.airable

import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler
import de.talnedex.musicnavigator.data.mapper.AirableBrowseMapper
import de.talnedex.musicnavigator.data.mapper.AirableContextMapper
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyCloseEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyInputEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyMessageEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyRedirectEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyReloadRowsEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyUpdateContextMenuEntity
import de.talnedex.musicnavigator.data.model.ContextActionTypeEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormFieldTypeEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity
import de.talnedex.musicnavigator.data.model.airable.AirableMessageEntity
import de.talnedex.musicnavigator.data.model.airable.AirableResource
import de.talnedex.musicnavigator.data.repository.AirableCache
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Single

import java.net.URLEncoder
import javax.inject.Inject

class AirableContextMenu @Inject constructor(
        private val airableManager: AirableResourceManager,
        private val airableCache: AirableCache,
        private val mainContextMenuHandler: MainContextMenuHandler,
        private val translation: StringTranslation
) {
    companion object {
        const val ID_PLAYLIST_CHOOSE = "playlist.choose"
        const val ID_PLAYLIST_NEW = "playlist.new"
    }

    /**
     * Set by every menu builder. invokeAirableAction compares an action URL with this list's URL,
     * and the deleted-message check compares it with the row's URL.
     */
    var currentList: AirableBrowseListEntity? = null
    /**
     * The row the last menu was built for. Its action list is where "action" ids are looked up.
     */
    private var currentRow: AirableBrowseRowEntity? = null
    /**
     * Stored by handleFormReply and read with !! in the form lookups. A field or button action
     * resolved through a form therefore needs an earlier form reply.
     */
    private var form: AirableFormEntity? = null
    /**
     * Stored by handleMessageReply and read for button lookups and the deleted check. It is
     * cleared only in the deleted-finish close branch, so it otherwise outlives the menu it came
     * from.
     */
    private var message: AirableMessageEntity? = null

    /**
     * Records list and row when the Single is subscribed, not when this is called. It maps the
     * Airable menu with the flag fixed to true, then puts the main handler's row actions in front
     * of the Airable actions.
     */
    fun getContextMenu(
        row: AirableBrowseRowEntity,
        list: AirableBrowseListEntity,
        matchingSource: Boolean,
    ): Single<ContextMenuEntity> {
        return Single
                .fromCallable {
                    currentList = list
                    currentRow = row
                    AirableContextMapper.mapToBrowseContextMenu(currentList!!, row, translation, true)
                }
                .map { menu ->
                    val source = AirableBrowseMapper.mapToBrowseRow(list.id, row)

                    // Queue actions are enabled only when matchingSource is set. addAll appends,
                    // so the main handler's actions come first in the menu.
                    val actions = mainContextMenuHandler.getRowActions(row = source, queueEnabled = matchingSource).toMutableList().apply {
                        addAll(menu.actions)
                    }
                    menu.copy(actions = actions)
                }
    }

    fun getListContextMenu(
        rootRow: AirableBrowseRowEntity,
        list: AirableBrowseListEntity,
        matchingSource: Boolean,
    ): Single<ContextMenuEntity> {
        return Single
                .fromCallable {
                    currentList = list
                    currentRow = rootRow
                    AirableContextMapper.mapToBrowseContextMenu(currentList!!, rootRow, translation, true)
                }
                .map { menu ->
                    val row = AirableBrowseMapper.mapToBrowseRow(list.id, rootRow)
                    // The Airable list is converted to the generic browse list, because the main
                    // handler works on generic rows and lists rather than Airable ones.
                    val browseList = AirableBrowseMapper.mapToBrowseList(list)
                    val actions = mainContextMenuHandler.getListActions(list = browseList, rootRow = row, queueEnabled = matchingSource).toMutableList().apply {
                        addAll(menu.actions)
                    }
                    menu.copy(actions = actions)
                }
    }

    /**
     * Unlike the other builders, this passes matchingSource straight to the mapper and adds no
     * main-handler actions.
     */
    fun getQueueContextMenu(row: AirableBrowseRowEntity, list: AirableBrowseListEntity, matchingSource: Boolean): Single<ContextMenuEntity> {
        return Single.fromCallable {
            currentList = list
            currentRow = row
            AirableContextMapper.mapToBrowseContextMenu(currentList!!, row, translation, matchingSource)
        }
    }

    fun invokeContextAction(action: ContextActionEntity, row: BrowseRowEntity?): Single<ContextActionReplyEntity> {
        // A non-null row means the action came from the main handler's part of the menu, so that
        // handler runs it.
        return if (row == null) {
            invokeAirableAction(action)
        } else {
            mainContextMenuHandler.invokeAction(action, row)
        }
    }

    private fun invokeAirableAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // getActionUrl can throw for an unknown id type. That exception is raised by this call
        // itself, not emitted through the returned Single.
        val actionUrl = getActionUrl(action)
        println("AirableContextMenu: invokeContextAction: $action, actionUrl = $actionUrl")
        if (actionUrl.isNullOrEmpty()) return Single.error(IllegalStateException("Unknown action url"))

        // The action points back at the list or row already shown, so nothing is fetched: CANCEL
        // closes the menu and any other type reloads the rows.
        if (actionUrl == currentList?.url || actionUrl == currentRow?.url) {
            val reply = if (action.type == ContextActionTypeEntity.CANCEL) {
                ContextActionReplyCloseEntity()
            } else {
                ContextActionReplyReloadRowsEntity()
            }
            return Single.just(reply)
        }

        // Follows a message whose id ends in "deleted". When list and row share a URL, the menu
        // closes with the flag set and the message is cleared; otherwise the rows reload.
        if (action.path.endsWith("finish") && message?.id?.id?.endsWith("deleted") == true) {
            val reply = if (currentList?.url == currentRow?.url) {
                message = null
                ContextActionReplyCloseEntity(true)
            } else {
                ContextActionReplyReloadRowsEntity()
            }
            return Single.just(reply)
        }

        // BROWSE actions never fetch here; handleRedirect caches a row for the target instead.
        if (action.type == ContextActionTypeEntity.BROWSE) {
            return handleRedirect(action)
        }

        // Any error from getResource, or the IllegalArgumentException thrown inside map, reaches
        // the subscriber as an error.
        return airableManager
                .getResource(actionUrl)
                .map { handleActionReply(it, action) }
                .doOnSuccess { println("AirableContextMenu: result $it") }
    }

    /**
     * Picks the lookup source from the id's iType. A "button" id is searched in the message's
     * buttons first and falls back to the form only when no message button matches. Ids are
     * matched by equality.
     */
    private fun getActionUrl(action: ContextActionEntity): String? {
        val id = AirableBrowseMapper.mapPathToId(action.path)
        return when (id.iType) {
            "action" -> currentRow?.actions?.firstOrNull { it.id == id }?.url
            "button" -> message?.buttons?.firstOrNull { it.id == id }?.url
                    ?: getFormActionUrl(id, action)
            "field" -> getFormActionUrl(id, action)
            "message" -> message?.buttons?.firstOrNull { it.id == id }?.url
            else -> throw IllegalArgumentException("Can't find action source $id")
        }
    }

    /**
     * For CANCEL the form button with the same id supplies the URL. Other action types build an
     * add-to-playlist URL. Forms with other id prefixes give null, which invokeAirableAction turns
     * into an error.
     */
    private fun getFormActionUrl(id: AirableIdEntity, action: ContextActionEntity): String? {
        return when (action.type) {
            ContextActionTypeEntity.CANCEL -> {
                form!!.buttons.firstOrNull { it.id == id }?.url
            }
            else -> when {
                // On the choose form the action's own id is used as the query parameter name.
                form!!.id.id?.startsWith(ID_PLAYLIST_CHOOSE) == true -> {
                    // context.value contains playlist id
                    getAddToPlaylistActionUrl(id.id, action)
                }
                // On the new-playlist form the first field's id is the parameter name, so the form
                // must have at least one field.
                form!!.id.id?.startsWith(ID_PLAYLIST_NEW) == true -> {
                    // context.value contains new playlist name
                    getAddToPlaylistActionUrl(form!!.fields[0].id.id, action)
                }
                else -> null
            }
        }
    }

    /**
     * Example: forward URL "u", parameter "p", value "my list" and a hidden field h with value v
     * give "u?p=my+list&h=v". URLEncoder turns the space into "+".
     */
    private fun getAddToPlaylistActionUrl(paramName: String?, action: ContextActionEntity): String? {
        val form = this.form!!
        // Without a button whose id is "forward" there is no URL, and the caller then fails with
        // "Unknown action url".
        val actionButtonUrl = form.buttons.firstOrNull { it.id.id == "forward" }?.url ?: return null
        return actionButtonUrl +
                "?" +
                paramName + "=" + action.value?.let { URLEncoder.encode(it, "UTF-8") } +
                getHiddenFormParameters(form)
    }

    /**
     * Only HIDDEN fields are added. A hidden field with a null value still adds "&name=" with
     * nothing after it.
     */
    private fun getHiddenFormParameters(form: AirableFormEntity) = buildString {
        form.fields
                .forEach { entity ->
                    if (entity.type == AirableFormFieldTypeEntity.HIDDEN) {
                        append("&" + entity.id.id + "=")
                        entity.value?.let { append(it) }
                    }
                }
    }

    /**
     * Called inside map, so the exception for any other resource type becomes the Single's error.
     */
    private fun handleActionReply(resource: AirableResource, parentAction: ContextActionEntity): ContextActionReplyEntity {
        return when (resource) {
            is AirableMessageEntity -> {
                handleMessageReply(resource)
            }
            is AirableFormEntity -> {
                handleFormReply(resource, parentAction)
            }
            else -> throw IllegalArgumentException("Unexpected action reply: ${resource.javaClass.simpleName}")
        }
    }

    private fun handleMessageReply(message: AirableMessageEntity): ContextActionReplyEntity {
        // Stored so later button and message actions, and the deleted-finish check, can refer to
        // this message.
        this.message = message
        return ContextActionReplyMessageEntity(AirableContextMapper.mapToContextMessageEntity(message, translation))
    }

    private fun handleFormReply(form: AirableFormEntity, parentAction: ContextActionEntity): ContextActionReplyEntity {
        // Stored before the id check, so even an unrecognised form replaces the previous one.
        this.form = form
        return when {
            form.id.id?.startsWith(ID_PLAYLIST_CHOOSE) == true -> {
                // Select playlist
                ContextActionReplyUpdateContextMenuEntity(AirableContextMapper.mapToSelectMenuEntity(form, parentAction))
            }
            form.id.id?.startsWith(ID_PLAYLIST_NEW) == true -> {
                // Enter new playlist name
                ContextActionReplyInputEntity(AirableContextMapper.mapToInputEntity(form, translation))
            }
            else -> throw IllegalArgumentException("Unknown Airable form")
        }
    }

    /**
     * action.value must hold the target path and getActionUrl must resolve; either failing throws
     * from this call. The cached row has position 0 and an empty name. andThen emits the redirect
     * only after addRow completes, so the target row is cached before the reply arrives.
     */
    private fun handleRedirect(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        val redirectId = AirableBrowseMapper.mapPathToId(action.value!!)
        val url = getActionUrl(action)!!

        return Single
                .just(AirableBrowseRowEntity(redirectId, 0, "", url))
                .flatMap { row ->
                    airableCache
                            .addRow(row)
                            .andThen(
                                    Single.just<ContextActionReplyEntity>(
                                            ContextActionReplyRedirectEntity(
                                                    row = BrowseRowEntity(
                                                            AirableBrowseMapper.mapIdToPathRedirect(row.id),
                                                            0,
                                                            AirableBrowseMapper.mapIdToRowType(row.id),
                                                            row.name
                                                    ),
                                            )
                                    )
                            )
                }
    }

}
