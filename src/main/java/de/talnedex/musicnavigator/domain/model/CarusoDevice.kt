package de.talnedex.musicnavigator.domain.model

/**
 * Facts about the device models of the caruso flavor.
 */
object CarusoDevice {
    /**
     * Languages a device model supports, keyed by model number. The device reports and takes its
     * language as an index into this list.
     */
    val SUPPORTED_LANGUAGES: Map<String, List<DeviceLanguage>> = mapOf(
        "1.0" to listOf(
            DeviceLanguage.ENGLISH,
            DeviceLanguage.GERMAN,
            DeviceLanguage.ITALIAN,
            DeviceLanguage.FRENCH,
            DeviceLanguage.SPANISH,
            DeviceLanguage.CHINESE,
            DeviceLanguage.KOREAN
        )
    )
}
