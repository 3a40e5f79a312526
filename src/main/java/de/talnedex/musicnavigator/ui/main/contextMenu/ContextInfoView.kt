/*
 * Text view that renders a list of key/value info rows as plain text, one row per line. updateInfo
 * builds the text in list order, and getTranslation turns each key into a localized label.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import de.talnedex.musicnavigator.presentation.model.RowInfoKeyView
import de.talnedex.musicnavigator.presentation.model.RowInfoView
import de.talnedex.musicnavigator.ui.R

class ContextInfoView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun updateInfo(info: List<RowInfoView>) {
      val stringBuilder = StringBuilder()
      // A row with a value prints as label, colon, value, or as just the value when the key is
      // EMPTY; a row without a value is dropped unless its key is SPACE, which adds a blank line.
      // Example: TITLE with value X gives the title label, ": ", X and a newline.
      info.forEach { (key, value) ->
        if (!value.isNullOrEmpty()) {
          if (key == RowInfoKeyView.EMPTY) {
            stringBuilder.append(value)
            stringBuilder.append("\n")
          } else {
            stringBuilder.append(getTranslation(key))
            stringBuilder.append(": ")
            stringBuilder.append(value)
            stringBuilder.append("\n")
          }
        } else if (key == RowInfoKeyView.SPACE) {
          stringBuilder.append("\n")
        }
        // The text is reassigned after each row, so the view ends up with the full text; with an
        // empty list it is never set and keeps its old text.
        text = stringBuilder.toString()
      }
    }

    private fun getTranslation(key: RowInfoKeyView): String {
      // EMPTY, SPACE and any other key not listed here map to an empty string.
      return when (key) {
        RowInfoKeyView.TITLE -> context.getString(R.string.info_key_title)
        RowInfoKeyView.ALBUM_ARTIST -> context.getString(R.string.info_key_album_artist)
        RowInfoKeyView.PERFORMER -> context.getString(R.string.info_key_performer)
        RowInfoKeyView.ALBUM -> context.getString(R.string.info_key_album)
        RowInfoKeyView.GENRE -> context.getString(R.string.info_key_genre)
        RowInfoKeyView.RELEASE_DATE -> context.getString(R.string.info_key_release_date)
        RowInfoKeyView.DURATION -> context.getString(R.string.info_key_duration)
        RowInfoKeyView.STREAM_TYPE -> context.getString(R.string.info_key_stream_type)
        RowInfoKeyView.SAMPLE_FREQ -> context.getString(R.string.info_key_sample_freq)
        RowInfoKeyView.BITS_PER_SAMPLE -> context.getString(R.string.info_key_bps)
        RowInfoKeyView.AUDIO_CHANNELS -> context.getString(R.string.info_key_audio_channels)
        RowInfoKeyView.SIZE -> context.getString(R.string.info_key_size)
        // TRACKS_COUNT uses the playlist size string rather than an info_key one.
        RowInfoKeyView.TRACKS_COUNT -> context.getString(R.string.playlist_size)
        RowInfoKeyView.BITRATE -> context.getString(R.string.info_key_bitrate)
        else -> ""
      }
    }
  }
