package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.getColorWrapped
import de.talnedex.musicnavigator.ui.base.getString

/**
 * Title label with a text field. The text is checked by the validator on every change and shown
 * in the error colour while it fails; the enabled state of this view is copied onto the field.
 */
class InputWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Four dot-separated decimal numbers of 0..255, e.g. "192.168.0.1".
         */
        val ipAddressValidator: (String) -> Boolean = { value ->
            val parts = value.split(".")
            parts.size == 4 && parts.all { part ->
                part.length in 1..3 && part.all { it in '0'..'9' } && part.toInt() <= 255
            }
        }
    }

    private var validator: (String) -> Boolean = { true }
    private var onTextChangeAction: (() -> Unit)? = null
    private val fieldTextColors: ColorStateList

    init {
        LayoutInflater.from(context).inflate(R.layout.input_with_title_view, this)

        // Same attributes as SwitcherWithTitleView: index 0 is the title, 1 the title text size.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitcherWithTitleView)
        try {
            findViewById<TextView>(R.id.inputTitle).text = attributes.getString(context, 0, 0)
            findViewById<TextView>(R.id.inputTitle).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                attributes.getDimensionPixelOffset(
                    1,
                    context.resources.getDimensionPixelOffset(R.dimen.main_regular_text_size)
                ).toFloat()
            )
        } finally {
            attributes.recycle()
        }

        fieldTextColors = findViewById<EditText>(R.id.inputField).textColors
        findViewById<EditText>(R.id.inputField).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showValidation()
                onTextChangeAction?.invoke()
            }
        })

        bindEnabled(isEnabled)
    }

    /**
     * The current text of the field.
     */
    val fieldValue: String?
        get() = findViewById<EditText>(R.id.inputField).text?.toString()

    /**
     * Replaces the text; the change action runs as for typed text.
     */
    fun setFieldText(text: String) {
        findViewById<EditText>(R.id.inputField).setText(text)
    }

    /**
     * The validator gets the current text and returns true when it is acceptable. The current
     * text is checked again at once.
     */
    fun setValidator(validator: (String) -> Boolean) {
        this.validator = validator
        showValidation()
    }

    fun hasError(): Boolean = !validator(fieldValue ?: "")

    /**
     * Runs after every change of the text, once the text has been validated.
     */
    fun setOnTextChangeAction(action: () -> Unit) {
        onTextChangeAction = action
    }

    override fun setEnabled(enabled: Boolean) {
        bindEnabled(enabled)
        super.setEnabled(enabled)
    }

    private fun bindEnabled(enabled: Boolean) {
        findViewById<EditText>(R.id.inputField).isEnabled = enabled
    }

    private fun showValidation() {
        if (hasError()) {
            findViewById<EditText>(R.id.inputField).setTextColor(context.getColorWrapped(R.color.input_error))
        } else {
            findViewById<EditText>(R.id.inputField).setTextColor(fieldTextColors)
        }
    }
}
