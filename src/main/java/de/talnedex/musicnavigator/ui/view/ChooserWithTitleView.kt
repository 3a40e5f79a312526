/*
 * A ConstraintLayout compound view that pairs a title TextView with a spinner inflated from
 * chooser_with_title_view. The title text and size are read from XML attributes once in init.
 * Callers then fill the spinner with setValues, read the current choice through selectedValue and
 * listen through setOnSelectionChangeListener, all acting on the same chooserField spinner.
 */
package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.getString

class ChooserWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.chooser_with_title_view, this)

        // Attributes are read through the SwitcherWithTitleView styleable, so the indices used
        // below refer to that declaration.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.SwitcherWithTitleView
        )
        try {
            // attribute index 0 holds the title, index 1 the title text size
            this.findViewById<TextView>(R.id.chooserTitle).text = typedArray.getString(
                context, 0, 0 )

            // The size is applied in raw pixels; when the attribute is absent, the
            // main_regular_text_size dimension is used instead.
            this.findViewById<TextView>(R.id.chooserTitle).setTextSize( TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelOffset(
                1, context.resources.getDimensionPixelOffset( R.dimen.main_regular_text_size ) ).toFloat()
            )
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup above throws.
            typedArray.recycle()
        }

    }

    fun setValues(values: List<String>, selected: String? = null) {
        // While disabled, new values are ignored and the previous adapter and selection stay.
        // The selected value is chosen, the first one when it is absent or not in the list.
        if (isEnabled) {
            // Each call builds a fresh adapter, so the previous values are replaced rather than
            // appended to.
            ArrayAdapter<String>(context, R.layout.chooser_item).apply {
                addAll(values)
                this@ChooserWithTitleView.findViewById<AppCompatSpinner>(R.id.chooserField).adapter = this
            }
            // For values [A, B, C], selected "C" gives index 2; selected null or "D" gives indexOf
            // -1, which maxOf raises to 0.
            this.findViewById<AppCompatSpinner>(R.id.chooserField).setSelection(maxOf(values.indexOf(selected), 0))
        }
    }

    val selectedValue: String get() {
        // getSelectedItem is null when the adapter is unset or empty, for example before setValues
        // or after an empty list.
        val item = this.findViewById<AppCompatSpinner>(R.id.chooserField).getSelectedItem()

        return if (item != null) {
            item.toString()
        } else {
            ""
        }
    }

    /**
     * The listener goes straight to the spinner, so positions follow the order of the last list
     * given to setValues; null removes it.
     */
    fun setOnSelectionChangeListener(listener: AdapterView.OnItemSelectedListener?) {
        this.findViewById<AppCompatSpinner>(R.id.chooserField).setOnItemSelectedListener(listener)
    }


}
