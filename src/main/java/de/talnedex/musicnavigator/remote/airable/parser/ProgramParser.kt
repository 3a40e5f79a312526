/*
 * Parses a program object into a Program. The nested actions and skip values are each turned back
 * into JSON text and handed to a new factory parser at the same depth. A failure in actions
 * propagates, while a failure in skip is logged and leaves skip null.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Program
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Skip

import timber.log.Timber

class ProgramParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth,id) {

  override fun parse(parent: Resource?): Resource {

    // The title and url default to empty strings, and description stays null when it is absent.
    val title = findFieldJson("title")?.asString.orEmpty()
    val url = findFieldJson("url")?.asString.orEmpty()
    val description = findFieldJson("description")?.asString
    val images = parseImages()
    val actions =
      findFieldJson("actions")?.asJsonArray?.map {
        AirableResourceParserFactory().getParser(
          it.toString(),depth
        ).parse(null) as Action
      }
    val content = parseContent()

    val skipResponseElement = findFieldJson("skip")
    // Only AirableResourceParseException is caught here, and the logged message includes the raw
    // skip JSON.
    val skip = skipResponseElement?.let { skipJsonElement ->
      try {
        AirableResourceParserFactory().getParser(skipJsonElement.toString(),depth)
          .parse() as Skip
      } catch (e: AirableResourceParseException) {
        Timber.e(e, "parseEntity: $skipJsonElement")
        null
      }
    }

    return Program(
      id = id,
      title = title,
      url = url,
      description = description,
      images = images,
      actions = actions,
      content = content,
      skip = skip
    )
  }


}
