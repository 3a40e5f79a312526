/*
 * Converts a remote Message into an AirableMessageEntity, using IdMapper for the id, ActionMapper
 * for each button and mapCode for the optional code.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableMessageCodeEntity
import de.talnedex.musicnavigator.data.model.airable.AirableMessageEntity
import de.talnedex.musicnavigator.remote.airable.model.Message
import de.talnedex.musicnavigator.remote.airable.model.MessageCode

internal object MessagMapper {
    /**
     * A null code stays null, and the buttons keep their order with one mapped entry per remote
     * button.
     */
    fun mapFromRemote(message: Message): AirableMessageEntity {
        return AirableMessageEntity(
            id = IdMapper.mapFromRemote(message.id),
            title = message.title,
            description = message.description,
            buttons = message.buttons.map { ActionMapper.mapFromRemote(it) },
            code = message.code?.let { mapCode(it) }
        )
    }

    /**
     * Copies url and code across unchanged.
     */
    private fun mapCode(messageCode: MessageCode): AirableMessageCodeEntity {
        return AirableMessageCodeEntity(
            url = messageCode.url,
            code = messageCode.code
        )
    }
}
