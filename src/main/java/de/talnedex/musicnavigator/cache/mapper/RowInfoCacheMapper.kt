/*
 * Flattens row info lists and stream quality values into JSON strings for storage and parses them
 * back. Each row info list becomes a single JSON object whose keys are the entry key names with a
 * running index appended. Stream quality writes only the fields that are set.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.data.model.StreamQualityEntity
import org.json.JSONObject

/**
 * Helper class for serialising and deserialising row info data into a single string
 */
object RowInfoCacheMapper {

    fun serialiseInfo(info: List<RowInfoEntity>?): String {
        if (info == null) return ""
        val json = JSONObject()
        var count = 0
        info.forEach {
            // The index keeps repeated keys apart. Two entries with the same key at positions 0
            // and 1 become that name plus 0 and that name plus 1, so neither overwrites the other.
            val key = it.key.name + count
            // A null value is written as an empty string, so it comes back as "" rather than null.
            val value = it.value ?: ""
            json.put(key, value)
            count++
        }
        return json.toString()
    }

    fun deserializeInfo(info: String?): List<RowInfoEntity> {
        val result = mutableListOf<RowInfoEntity>()
        if (info == null || info.isEmpty()) return result

        val json = JSONObject(info)
        var count = 0
        val iter = json.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            // Strips the index this entry was given on write, counting the same way, before the
            // enum lookup.
            val checkKey = key.removeSuffix("$count")
            val keyEntity = RowInfoKeyEntity.valueOf(checkKey)
            result.add(RowInfoEntity(keyEntity, json.getString(key)))
            count++
        }
        return result
    }

    fun serialiseStreamQuality(quality: StreamQualityEntity?): String? {
        if (quality == null) return null
        val json = JSONObject()
        json.put("name", quality.name)
        quality.bitrate?.let { json.put("bitrate", it) }
        quality.sampleRate?.let { json.put("sampleRate", it) }
        quality.bitDepth?.let { json.put("bitDepth", it) }

        return json.toString()
    }

    fun deserializeQuality(quality: String?): StreamQualityEntity? {
        // Absent optional fields were never written, so findString turns them back into null.
        if (quality == null || quality.isEmpty()) return null
        val json = JSONObject(quality)
        return StreamQualityEntity(
            name = json.getString("name"),
            bitrate = findString(json, "bitrate"),
            sampleRate = findString(json, "sampleRate"),
            bitDepth = findString(json, "bitDepth")
        )
    }

    private fun findString(json: JSONObject, key: String): String? {
        return if (json.has(key)) json.getString(key) else null
    }
}
