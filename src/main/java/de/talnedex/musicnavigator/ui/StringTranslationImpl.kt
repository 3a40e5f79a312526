/*
 * Turns domain-level StringId values into the text held in Android string resources, so domain
 * code can ask for UI text without referring to R or Context itself. The single-argument get is
 * one large when expression mapping each supported id to one resource. The two-argument get fills
 * a format argument for the two playlist progress messages and hands every other id back to the
 * single-argument get. Nothing is cached: every call resolves the text through the injected
 * Context at that moment, so the class holds no state beyond that reference.
 */
package de.talnedex.musicnavigator.ui

import android.content.Context
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId
import javax.inject.Inject

class StringTranslationImpl @Inject constructor(
    val context: Context
) : StringTranslation {

    /**
     * Looks up the resource text for a single id with no format arguments. Any placeholder written
     * into a resource is returned as raw text, because getString without arguments does not
     * format. An id that has no branch reaches the trailing else and throws
     * IllegalArgumentException naming that id. So adding a new StringId without adding a branch
     * here compiles fine but fails only when that id is first requested.
     */
    override fun get(id: StringId): String {
        // Each branch is an independent one-to-one mapping, so the order of branches has no effect
        // on results. Several ids may share a resource only by being listed separately, as nothing
        // here groups them.
        return when (id) {
            StringId.ADD_TO_PLAYLIST -> context.getString(R.string.context_add_to_playlist)
            StringId.ADD_TO -> context.getString(R.string.context_add_to)
            StringId.CREATE_NEW_PLAYLIST -> context.getString(R.string.context_create_new_playlist)
            // ENTER_NAME and ENTER_NEW_NAME resolve to different message-title resources, so the
            // naming dialog and the renaming dialog can show different headings.
            StringId.ENTER_NAME -> context.getString(R.string.enter_name_message_title)
            StringId.ENTER_NEW_NAME -> context.getString(R.string.enter_new_name_message_title)
            StringId.PLAYLIST_TITLE -> context.getString(R.string.playlist_title)
            StringId.PLAYLIST_SIZE -> context.getString(R.string.playlist_size)
            StringId.PLAYLIST_RENAME -> context.getString(R.string.playlist_rename)
            StringId.PLAYLIST_DELETE -> context.getString(R.string.playlist_delete)
            StringId.PLAYLIST_TRACK_DELETE -> context.getString(R.string.playlist_track_delete)
            StringId.UNKNOWN_SERVICE_CREDENTIALS -> context.getString(R.string.unknown_service_credentials)
            StringId.APP_SETTINGS -> context.getString(R.string.app_settings)
            // Resource names are used exactly as declared in the resources, so they do not always
            // match the id's wording; a rename on either side must be mirrored here.
            StringId.DATABASE -> context.getString(R.string.databse_section_titile)
            StringId.LOG_FUNCTION -> context.getString(R.string.log_section_title)
            StringId.DELETE_MEDIA_DB -> context.getString(R.string.delete_media_db)
            StringId.DELETE_PLAYLIST_DB -> context.getString(R.string.delete_playlist_db)
            StringId.DELETE_DEVICE_DB -> context.getString(R.string.delete_device_db)
            StringId.DELETE_SETTINGS_DB -> context.getString(R.string.delete_settings_db)
            StringId.DELETE_ALL_DB -> context.getString(R.string.delete_all_db)
            StringId.DELETE_LOGS -> context.getString(R.string.delete_logs)
            StringId.SEND_LOGS -> context.getString(R.string.send_logs)
            StringId.LOG_DESCRIPTION -> context.getString(R.string.log_description)
            StringId.DEVICE_SETTINGS -> context.getString(R.string.device_settings)
            StringId.SOURCE_SETTINGS -> context.getString(R.string.source_settings)
            StringId.AMP_SETTINGS -> context.getString(R.string.amp_settings)
            StringId.NO_SKIPS_AVAILABLE -> context.getString(R.string.no_skips_available)
            StringId.UNABLE_SHOW_CONTEXT_MENU -> context.getString(R.string.unable_show_context_menu)
            StringId.UNABLE_INVOKE_CONTEXT_ACTION -> context.getString(R.string.unable_invole_context_action)
            StringId.UNABLE_TO_BROWSE_SOURCE -> context.getString(R.string.unable_to_browse_source)
            StringId.UNABLE_TO_SELECT_SOURCE -> context.getString(R.string.unable_to_select_source)
            // Error-message ids from UNABLE_SHOW_CONTEXT_MENU down to UNABLE_TO_GET_ROWS_FOR_PATH
            // each map to their own resource, returned unformatted by this method.
            StringId.UNEXPECTED_REPLY_TYPE ->  context.getString(R.string.unexpected_reply_type)
            StringId.UNABLE_TO_BROWSE_PATH -> context.getString(R.string.unable_to_browse_path)
            StringId.UNABLE_TO_GET_ROWS_FOR_PATH -> context.getString(R.string.unable_to_get_rows_for_path)
            StringId.ABOUT -> context.getString(R.string.about_row_title)
            StringId.PRESETS -> context.getString(R.string.presets_title)
            StringId.REMOVE_FROM_FAVORITES -> context.getString(R.string.remove_from_favorites)
            StringId.REDIRECT_TO_ARTIST -> context.getString(R.string.redirect_to_artist)
            StringId.REDIRECT_TO_ALBUM -> context.getString(R.string.redirect_to_album)
            StringId.ADD_TO_QUEUE -> context.getString(R.string.add_to_queue)
            StringId.ADD_TO_QUEUE_NEXT -> context.getString(R.string.add_to_queue_next)

            // These four progress messages are plain lookups here. Only the two playlist ones also
            // have a formatted form in the two-argument get; the queue ones always come back
            // without any inserted value.
            StringId.ADDING_TO_QUEUE -> context.getString(R.string.adding_to_queue)
            StringId.ADDED_TO_QUEUE -> context.getString(R.string.added_to_queue)
            StringId.ADDING_TO_PLAYLIST -> context.getString(R.string.adding_to_playlist)
            StringId.ADDED_TO_PLAYLIST -> context.getString(R.string.added_to_playlist)
            StringId.FILTER -> context.getString(R.string.browse_filter_hint)
            StringId.DEVICES_DATABASE -> context.getString(R.string.devices_database)
            // The header id resolves to the devices_database_delete resource, so changing that
            // resource's text changes the header shown for this id.
            StringId.DEVICES_DATABASE_HEADER -> context.getString(R.string.devices_database_delete)
            StringId.FEEDBACK_ABOUT_APP -> context.getString(R.string.feedback_about_app_section)
            StringId.FEEDBACK_ABOUT_APP_ACTION -> context.getString(R.string.feedback_about_app_action)
            StringId.RESCAN -> context.getString(R.string.upnp_rescan_action)
            StringId.APP_SUPPORT_SECTION -> context.getString(R.string.app_support_section)
            StringId.APP_SUPPORT_CONTACT -> context.getString(R.string.app_support_contact)
            StringId.APP_SUPPORT_MANUAL -> context.getString(R.string.app_support_manual)
            StringId.APP_THEME_SETTING -> context.getString(R.string.app_theme_setting)
            StringId.APP_THEME_DARK -> context.getString(R.string.app_theme_dark)
            StringId.APP_THEME_LIGHT -> context.getString(R.string.app_theme_light)
            // Settings-screen labels for the device section, streaming quality and device language
            // follow. Each choice, such as STREAMING_QUALITY_MEDIUM or DEVICE_LANGUAGE_KOREAN, has
            // its own resource, so a new option needs both a new id and a new branch.
            StringId.CARUSO_ROOT_SECTION -> context.getString(R.string.caruso_settings_section_name)
            StringId.STREAMING_QUALITY_SETTING -> context.getString(R.string.streaming_quality_section)
            StringId.STREAMING_QUALITY_LOWEST -> context.getString(R.string.streaming_quality_lowest)
            StringId.STREAMING_QUALITY_MEDIUM -> context.getString(R.string.streaming_quality_medium)
            StringId.STREAMING_QUALITY_HIGHEST -> context.getString(R.string.streaming_quality_highest)
            StringId.DEVICE_LANGUAGE_SECTION -> context.getString(R.string.device_language_section)
            StringId.DEVICE_LANGUAGE_GERMAN -> context.getString(R.string.device_language_german)
            StringId.DEVICE_LANGUAGE_ENGLISH -> context.getString(R.string.device_language_english)
            StringId.DEVICE_LANGUAGE_FRENCH -> context.getString(R.string.device_language_french)
            StringId.DEVICE_LANGUAGE_ITALIAN -> context.getString(R.string.device_language_italian)
            StringId.DEVICE_LANGUAGE_SPANISH -> context.getString(R.string.device_language_spanish)
            StringId.DEVICE_LANGUAGE_CHINESE -> context.getString(R.string.device_language_chinese)
            StringId.DEVICE_LANGUAGE_KOREAN -> context.getString(R.string.device_language_korean)
            // Audio settings labels for the device: balance, loudness, tone bands, contour,
            // subwoofer, volume limit and outputs, each mapped to a separate resource.
            StringId.CARUSO_AUDIO_ROOT_SECTION -> context.getString(R.string.caruso_audio_settings)
            StringId.CARUSO_AUDIO_BALANCE -> context.getString(R.string.caruso_audio_balance)
            StringId.CARUSO_AUDIO_LOUDNESS -> context.getString(R.string.caruso_audio_loudness)
            StringId.CARUSO_AUDIO_TONE -> context.getString(R.string.caruso_audio_tone)
            StringId.CARUSO_AUDIO_TREBLE -> context.getString(R.string.caruso_audio_treble)
            StringId.CARUSO_AUDIO_MIDRANGE -> context.getString(R.string.caruso_audio_midrange)
            StringId.CARUSO_AUDIO_BASS -> context.getString(R.string.caruso_audio_bass)
            StringId.CARUSO_AUDIO_CONTOUR_PRESSURE -> context.getString(R.string.caruso_audio_contour_pressure)
            StringId.CARUSO_AUDIO_CONTOUR_FUNDAMENTAL -> context.getString(R.string.caruso_audio_contour_fundamental)
            StringId.CARUSO_AUDIO_SUBWOOFER -> context.getString(R.string.caruso_audio_subwoofer)
            StringId.CARUSO_AUDIO_SUBWOOFER_CROSSOVER -> context.getString(R.string.caruso_audio_subwoofer_crossover)
            StringId.CARUSO_AUDIO_SUBWOOFER_LEVEL -> context.getString(R.string.caruso_audio_subwoofer_level)
            StringId.CARUSO_AUDIO_MAXIMUM_VOLUME -> context.getString(R.string.caruso_audio_maximum_volume)
            StringId.CARUSO_AUDIO_ANALOG_OUT -> context.getString(R.string.caruso_audio_analog_out)
            StringId.CARUSO_AUDIO_INTERNAL_SPEAKER -> context.getString(R.string.caruso_audio_internal_speaker)
            // Browser view options. The three grid sizes are separate ids, so the label for each
            // size is chosen here rather than built from a number.
            StringId.APP_BROWSER_VIEW_SECTION -> context.getString(R.string.browser_view_section)
            StringId.APP_BROWSER_GRID -> context.getString(R.string.browser_grid)
            StringId.APP_BROWSER_FULLSCREEN -> context.getString(R.string.browser_fullscreen)
            StringId.APP_BROWSER_GRID_SIZE -> context.getString(R.string.browser_grid_size)
            StringId.APP_BROWSER_GRID_SIZE_SMALL -> context.getString(R.string.browser_grid_small)
            StringId.APP_BROWSER_GRID_SIZE_NORMAL -> context.getString(R.string.browser_grid_normal)
            StringId.APP_BROWSER_GRID_SIZE_BIG -> context.getString(R.string.browser_grid_big)
            StringId.APP_DEVICE_MANUAL_SECTION -> context.getString(R.string.device_manual_section)
            StringId.APP_TUTORIALS_SECTION -> context.getString(R.string.tutorial_section)
            StringId.FAST_CONNECT_SECTION -> context.getString(R.string.fast_connect_section)
            // The FAST_CONNECT_DESCRIPTION branch is the last explicit mapping; every id not
            // listed above it falls through to the exception.
            StringId.FAST_CONNECT_DESCRIPTION ->  context.getString(R.string.fast_connect_description)

            else -> throw IllegalArgumentException("Translation is not found for $id")
        }
    }

    /**
     * Returns text with value inserted for ADDING_TO_PLAYLIST and ADDED_TO_PLAYLIST, and ignores
     * value for every other id by delegating to get(id). For example, get(ADDED_TO_PLAYLIST, "Road
     * Trip") formats the added_to_playlist resource with "Road Trip" as its argument. By contrast,
     * get(ADD_TO_QUEUE, "Road Trip") returns exactly what get(ADD_TO_QUEUE) returns. An id unknown
     * to both methods still throws through the delegated call.
     */
    override fun get(id: StringId, value: String): String {
        return when(id) {
            // getString with format arguments runs the resource through String.format. The value
            // therefore lands wherever the resource's format specifier sits, and a resource whose
            // specifiers do not match one string argument fails at this call.
            StringId.ADDING_TO_PLAYLIST -> context.getString(R.string.adding_to_playlist, value)
            StringId.ADDED_TO_PLAYLIST -> context.getString(R.string.added_to_playlist, value)
            else -> get(id)
        }
    }

}
