/*
 * Presents an FM source of a Caruso device as a playback source, built on the microcontroller
 * tunnel. Play state, control actions and seeking go to a PlayDataHolder created for the same
 * tunnel and source. Metadata merges streams from that holder's RDS, tuning-frequency and
 * track-artist subjects; each stream reads the others' current values when it emits. Play info
 * joins a fixed base value with the size of the device queue. The current queue index comes from
 * the tunnel's station-select messages for this source id.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.mapper.EbuLatinConverter
import de.talnedex.musicnavigator.data.model.DeviceBrowseRowEntity
import de.talnedex.musicnavigator.data.model.tunnel.TrackArtistEntity
import de.talnedex.musicnavigator.data.model.tunnel.TuningFrequencyEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class CarusoFmPlaybackSource(
   private val tunnel: CarusoMicrocontrollerTunnel,
   source: PlaySource,
   deviceRepository: DeviceRepository,
   private val deviceQueueBrowseSource: DeviceQueueBrowseSource
) : CarusoPlaybackSource(tunnel, source, deviceRepository) {
   private val playDataHolder = PlayDataHolder(tunnel, source)
   /**
    * Keeps the latest browse row list received for this source, so a later subscriber gets it at
    * once.
    */
   private val browseSubject = BehaviorSubject.create<List<DeviceBrowseRowEntity>>()

   /**
    * The subscription starts at construction, so rows that arrive before anyone asks for them are
    * still kept as the latest value.
    */
   init {
      tunnel.browseList
         .filter { it.sourceId == source.id }
         .subscribe { browseSubject.onNext((it.rowList)) }
   }

   private companion object {
      /**
       * Only previous and next are offered; there is no play or pause for this source.
       */
      val CONTROLS = listOf(
         PlayControl.PREV,
         PlayControl.NEXT
      )
   }

   override fun getPlayInfo(): Flowable<PlayInfo> {
      // combineLatest emits only after the queue list has emitted once. Each result sets
      // metadataFromQueue to true and playQueueSupported to whether the queue has entries, so 3
      // entries gives true and 0 gives false.
      return Flowable.combineLatest(
         Flowable.just(
            PlayInfo(
               source.name,
               source.mediaType,
               true,
               true,
               metadataFromQueue = false
            )
         ),
         deviceQueueBrowseSource.getQueueList().map { it.size },
         BiFunction<PlayInfo, Int, PlayInfo> { playInfo, queueSize ->
            return@BiFunction playInfo.copy(playQueueSupported = queueSize > 0, metadataFromQueue = true)
         }
      )
         .doOnNext { println("FmPlaybackSource: $it") }
   }

   override fun getPlayState(): Flowable<PlayState> {
      return playDataHolder.playState
   }

   override fun getMetadata(): Flowable<PlayMetadata> {
      return applyDeviceCoverArt(getTextMetadata())
   }

   private fun getTextMetadata(): Flowable<PlayMetadata> {
      // Picks the name in this order: tuning frequency, then a non-empty RDS name, then the track
      // artist's name, then "". With no frequency, an empty RDS name and an artist "X", the result
      // is "X".
      fun pickName(rdsText: String?, trackArtistEntity: TrackArtistEntity?, tuningFrequencyEntity: TuningFrequencyEntity?): String {
         // Fall back to the track artist when no RDS name is available
         val name = if (rdsText.isNullOrEmpty()) trackArtistEntity?.name ?: "" else rdsText
         // For a frequency of 98.5 this gives "98.50", a space and the range's name. String.format
         // uses the default locale, so the decimal separator can be a comma.
         val frequency = tuningFrequencyEntity?.let { it.frequency.format(2) + " " + it.range.name } ?: ""
         // A known tuning frequency takes precedence over the name
         return if (frequency.isNotEmpty()) frequency else name
      }
      // The first value shows only the source name. After that, whichever subject changed builds a
      // full value from its own new value and the others' current values, which are null until
      // they first emit.
      return Flowable.merge(
         listOf(
            Flowable.just(PlayMetadata(source.name, "", "")),
            playDataHolder.tuningFrequencySubject.toFlowable(BackpressureStrategy.LATEST)
               .doOnNext { println("FmPlaybackSource: $it") }
               .map { tuningFrequency ->
                  PlayMetadata(
                     (playDataHolder.rdsTextSubject.value)?.let { EbuLatinConverter.toUnicode(it.text) } ?: "",
                     (playDataHolder.rdsPsSubject.value)?.let { EbuLatinConverter.toUnicode(it.name) }.let {
                           // The second let is not a safe call, so pickName can receive null when
                           // no RDS name exists yet; isNullOrEmpty covers that.
                           pickName(it, playDataHolder.trackArtistSubject.value, tuningFrequency)
                        },
                     ""
                  )
               },
            playDataHolder.rdsPsSubject.toFlowable(BackpressureStrategy.LATEST)
               .map { EbuLatinConverter.toUnicode(it.name) }
               .doOnNext { println("FmPlaybackSource: $it") }
               .map {
                  // Runs when the RDS name changes and takes the tuning frequency's current value,
                  // which may be null.
                  PlayMetadata(
                     (playDataHolder.rdsTextSubject.value)?.let { EbuLatinConverter.toUnicode(it.text) } ?: "",
                     pickName(it, playDataHolder.trackArtistSubject.value, playDataHolder.tuningFrequencySubject.value),
                     ""
                  )
               },
            playDataHolder.rdsTextSubject.toFlowable(BackpressureStrategy.LATEST)
               .map { EbuLatinConverter.toUnicode(it.text) }
               .doOnNext { println("FmPlaybackSource: $it") }
               .map {
                  // Runs when the RDS text changes; the name is worked out again from the current
                  // RDS name, track artist and frequency.
                  PlayMetadata(
                     it, // RDS text
                     (playDataHolder.rdsPsSubject.value)?.let { EbuLatinConverter.toUnicode(it.name) }.let {
                        pickName(it, playDataHolder.trackArtistSubject.value, playDataHolder.tuningFrequencySubject.value)
                     },
                     ""
                  )
               },
            playDataHolder.trackArtistSubject.toFlowable(BackpressureStrategy.LATEST)
               .doOnNext { println("FmPlaybackSource: $it") }
               .map { trackArtist ->
                  PlayMetadata(
                     (playDataHolder.rdsTextSubject.value)?.let { EbuLatinConverter.toUnicode(it.text) } ?: "",
                     (playDataHolder.rdsPsSubject.value)?.let { EbuLatinConverter.toUnicode(it.name) }.let {
                        // Runs when the track artist changes, using the artist just received
                        // instead of the subject's stored value.
                        pickName(it, trackArtist, playDataHolder.tuningFrequencySubject.value)
                     },
                     ""
                  )
               },
         )
      )
   }

   override fun getAvailableControls(): Flowable<List<PlayControl>> {
      return Flowable.just(CONTROLS)
   }

   override fun getTrackTime() = Flowable.just(TrackTime(-1, -1, false))

   override fun getCurrentPlayQueueIndex(): Flowable<Int> {
      // Adds one to the station number, so station 0 is reported as index 1.
      return tunnel.stationSelectForSource(source.id).toFlowable(BackpressureStrategy.LATEST)
         .map { it.station + 1 }
         .doOnNext { println("FmPlaybackSource: currentTrack = $it")}
   }

   override fun invokeControlAction(control: PlayControl): Completable {
      // Control actions and seeking both go to the shared PlayDataHolder, which also supplies the
      // play state.
      return playDataHolder.invokeControlAction(control)
   }

   override fun seekToTime(time: Int): Completable {
      return playDataHolder.seekToTime(time)
   }

   /**
    * Formats the float with the given number of decimal places, so 2 gives two digits after the
    * separator.
    */
   private fun Float.format(digits: Int) = "%.${digits}f".format(this)
}
