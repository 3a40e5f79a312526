package de.talnedex.musicnavigator.domain.model.support_files

/**
 * A [DeviceManual] plus its refs map.
 */
data class DeviceManualWithRefs(
    val manual: DeviceManual,
    val refs: Map<String, String> = emptyMap()
)
