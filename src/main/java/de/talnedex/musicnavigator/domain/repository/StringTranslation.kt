/*
 * Maps each StringId constant to display text. get returns the text for an id, and a second
 * overload takes an extra String value along with the id. Inline comments group the enum into
 * playlist, settings, control, error and section entries.
 */
package de.talnedex.musicnavigator.domain.repository

interface StringTranslation {
    fun get(id: StringId): String

    /**
     * This is the same lookup with one extra String argument; the signature does not say how that
     * value is used.
     */
    fun get(id: StringId, value: String): String

    /**
     * The constants hold no text themselves; each id is only a key that get resolves.
     */
    enum class StringId {
        //Playlist management
        ADD_TO_PLAYLIST,
        ADD_ALL_TO_PLAYLIST,
        ADD_TO,
        CREATE_NEW_PLAYLIST,
        ENTER_NAME,
        ENTER_NEW_NAME,
        PLAYLIST_TITLE,
        PLAYLIST_SIZE,
        PLAYLIST_RENAME,
        PLAYLIST_DELETE,
        PLAYLIST_TRACK_DELETE,

        /**
         * This entry sits between the playlist and settings groups and has no heading of its own.
         */
        UNKNOWN_SERVICE_CREDENTIALS,

        //Menu entries for settings page
        APP_SETTINGS,
        DATABASE,
        LOG_FUNCTION,
        DELETE_MEDIA_DB,
        DELETE_PLAYLIST_DB,
        DELETE_DEVICE_DB,
        DELETE_SETTINGS_DB,
        DELETE_ALL_DB,
        DELETE_LOGS,
        SEND_LOGS,
        LOG_DESCRIPTION,
        DEVICE_SETTINGS,
        SOURCE_SETTINGS,
        AMP_SETTINGS,

        //Controls
        NO_SKIPS_AVAILABLE,

        //Errors
        UNABLE_SHOW_CONTEXT_MENU,
        UNABLE_INVOKE_CONTEXT_ACTION,
        UNABLE_TO_BROWSE_SOURCE,
        UNABLE_TO_SELECT_SOURCE,
        UNEXPECTED_REPLY_TYPE,
        UNABLE_TO_BROWSE_PATH,
        UNABLE_TO_GET_ROWS_FOR_PATH,

//Settings menu and actions
        ABOUT,
        PRESETS,
        REMOVE_FROM_FAVORITES,
        REDIRECT_TO_ARTIST,
        REDIRECT_TO_ALBUM,
        ADD_TO_QUEUE,
        ADD_TO_QUEUE_NEXT,
        ADDING_TO_QUEUE,
        ADDED_TO_QUEUE,
        ADDING_TO_PLAYLIST,
        ADDED_TO_PLAYLIST,
        FILTER,
        DEVICES_DATABASE,
        DEVICES_DATABASE_HEADER,
        FEEDBACK_ABOUT_APP,
        FEEDBACK_ABOUT_APP_ACTION,
        RESCAN,

        APP_SUPPORT_SECTION,
        APP_SUPPORT_CONTACT,
        APP_SUPPORT_MANUAL,

        APP_THEME_SETTING,
        APP_THEME_DARK,
        APP_THEME_LIGHT,

        APP_BROWSER_VIEW_SECTION,
        APP_BROWSER_GRID,
        APP_BROWSER_FULLSCREEN,
        APP_BROWSER_GRID_SIZE,
        /**
         * The grid size setting has three choices: small, normal and big.
         */
        APP_BROWSER_GRID_SIZE_SMALL,
        APP_BROWSER_GRID_SIZE_NORMAL,
        APP_BROWSER_GRID_SIZE_BIG,

        APP_DEVICE_MANUAL_SECTION,
        APP_TUTORIALS_SECTION,

        CARUSO_ROOT_SECTION,
        STREAMING_QUALITY_SETTING,
        STREAMING_QUALITY_LOWEST,
        STREAMING_QUALITY_MEDIUM,
        STREAMING_QUALITY_HIGHEST,

        /**
         * Seven DEVICE_LANGUAGE ids follow the section id, one for each language.
         */
        DEVICE_LANGUAGE_SECTION,
        DEVICE_LANGUAGE_GERMAN,
        DEVICE_LANGUAGE_ENGLISH,
        DEVICE_LANGUAGE_FRENCH,
        DEVICE_LANGUAGE_ITALIAN,
        DEVICE_LANGUAGE_SPANISH,
        DEVICE_LANGUAGE_CHINESE,
        DEVICE_LANGUAGE_KOREAN,

        CARUSO_AUDIO_ROOT_SECTION,
        CARUSO_AUDIO_BALANCE,
        CARUSO_AUDIO_LOUDNESS,
        CARUSO_AUDIO_TONE,
        CARUSO_AUDIO_TREBLE,
        CARUSO_AUDIO_MIDRANGE,
        CARUSO_AUDIO_BASS,
        CARUSO_AUDIO_CONTOUR_PRESSURE,
        CARUSO_AUDIO_CONTOUR_FUNDAMENTAL,
        CARUSO_AUDIO_SUBWOOFER,
        CARUSO_AUDIO_SUBWOOFER_CROSSOVER,
        CARUSO_AUDIO_SUBWOOFER_LEVEL,
        CARUSO_AUDIO_MAXIMUM_VOLUME,
        CARUSO_AUDIO_ANALOG_OUT,
        CARUSO_AUDIO_INTERNAL_SPEAKER,

        FAST_CONNECT_SECTION,
        /**
         * The last entry keeps a trailing comma, which Kotlin accepts, so more ids can be added
         * after it.
         */
        FAST_CONNECT_DESCRIPTION,

    }
}
