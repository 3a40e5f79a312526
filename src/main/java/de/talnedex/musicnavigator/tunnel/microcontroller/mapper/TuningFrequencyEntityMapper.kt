/*
 * Builds a TuningFrequencyEntity from a display info reply and tuning frequency info: the address
 * comes from the reply, the tuner flags and frequency are copied as they are, and the range is
 * matched by enum constant name.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.FrequencyRangeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TuningFrequencyEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TuningFrequencyInfo

internal object TuningFrequencyEntityMapper {
    fun mapFromTunnel(reply: DisplayInfoReply, t: TuningFrequencyInfo): TuningFrequencyEntity {
        // FrequencyRangeEntity.valueOf throws IllegalArgumentException if a tunnel range name has
        // no same-named constant.
        return TuningFrequencyEntity(
            reply.fullAddress,
            above = t.above,
            middle = t.middle,
            below = t.below,
            atten = t.atten,
            wide = t.wide,
            stereo = t.stereo,
            frequency = t.frequency,
            range = FrequencyRangeEntity.valueOf(t.range.name)
        )
    }
}
