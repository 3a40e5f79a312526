/*
 * Parses a playlist object into an AirablePlaylist. Scalar fields are read directly, and each
 * actions entry is re-serialized and parsed by a new factory parser at the same depth. Images and
 * content come from the base helpers.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.AirablePlaylist
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Resource

class PlaylistParser(jsonObject: JsonObject, id: Id, depth : Int) : AirableResourceParser(jsonObject, depth,id) {

  override fun parse(parent: Resource?): Resource {
    val name = findFieldJson("title")?.asString.orEmpty()
    val url = findFieldJson("url")?.asString.orEmpty()
    val description = findFieldJson("description")?.asString

    val actions =
      findFieldJson("actions")?.asJsonArray?.map {
        // The result is cast to Action; failures here are not caught, so they end the whole
        // playlist parse.
        AirableResourceParserFactory().getParser(it.toString(), depth).parse(null) as Action
      }
    val images = parseImages()
    val content = parseContent()
    // A missing tracks count defaults to 0.
    val tracks = findFieldJson("tracks")?.asInt ?: 0

    return AirablePlaylist(
      id = id,
      title = name,
      url = url,
      description = description,
      actions = actions,
      images = images,
      content = content,
      tracks = tracks
    )
  }
}
