/*
 * Inflates a layout holding a title text and a switch into this ConstraintLayout, then sets the
 * title's text and pixel size from styled XML attributes. The view exposes the switch's checked
 * state, its change callback and its enabled state.
 */
package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.getString

class SwitcherWithTitleView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	init {
		// Inflating happens first because every later findViewById call needs the inflated
		// children.
		LayoutInflater.from(context).inflate(R.layout.switcher_with_title_view, this)

		val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitcherWithTitleView)
		// The finally block recycles the attributes even if a lookup throws.
		try {
			findViewById<TextView>(R.id.switchTitle).text =
					attributes.getString(context, 0, 0)

			// Uses the value at styleable index 1 if it is set, and otherwise
			// main_regular_text_size. Both are read as pixel offsets, so the unit is
			// COMPLEX_UNIT_PX.
			findViewById<TextView>(R.id.switchTitle).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                attributes.getDimensionPixelOffset(
                    1,
                    context.resources.getDimensionPixelOffset(R.dimen.main_regular_text_size)
                ).toFloat()
            )
		} finally {
			attributes.recycle()
		}

		// Matches the switch to the enabled state this view has when it is built.
		bindEnabled(isEnabled)
	}

	/**
	 * Replaces any earlier listener. The callback also fires when checked is set in code and the
	 * value changes.
	 */
	fun setOnChangeListener(action: (Boolean) -> Unit) {
		findViewById<Switch>(R.id.switchField).setOnCheckedChangeListener { _, isChecked ->
			action(isChecked)
		}
	}

	var checked: Boolean
		get() = findViewById<Switch>(R.id.switchField).isChecked
		set(checked) {
			findViewById<Switch>(R.id.switchField).isChecked = checked
		}

	/**
	 * Forwards the state so the inner switch follows this view.
	 */
	override fun setEnabled(enabled: Boolean) {
		bindEnabled(enabled)
		super.setEnabled(enabled)
	}

	private fun bindEnabled(enabled: Boolean) {
		findViewById<Switch>(R.id.switchField).isEnabled = enabled
	}
}
