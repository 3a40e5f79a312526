/*
 * A filter input widget that pushes each text change into a BehaviorSubject, which getFilterTerm
 * exposes as a deduplicated, debounced stream delivered on the main thread. Typing keeps a toggle
 * icon's selected state in step with whether any text is present. Each change of that state,
 * whether from typing or tapping, is reported to the toggle callback. The cancel button clears the
 * text and then runs the cancel callback. Callbacks that were never set are skipped.
 */
package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnedex.musicnavigator.ui.R

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Debounce window in milliseconds for getFilterTerm: a term is emitted only after it has
         * stood for 500 ms without a newer one.
         */
        const val INPUT_REACTION_DELAY : Long = 500
    }

    private var cancelAction : (() -> Unit)? = null
    private var toggleAction : ((Boolean) -> Unit)? = null

    /**
     * Keeps the latest term and replays it to each new subscriber, starting with "" before
     * anything is typed.
     */
    private val filterTerm : BehaviorSubject<String> = BehaviorSubject.createDefault("")


    init {
        View.inflate(context, R.layout.browse_filter_view, this)

        findViewById<EditText>(R.id.filterInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.v("onTextChanged: $s")
                val term = s?.toString() ?: ""
                filterTerm.onNext(term)
                // The toggle is changed only on a transition, so the first character typed selects
                // it and clearing the text deselects it. This makes toggleAction fire once per
                // transition, not on every keystroke.
                if (term.isEmpty()) {
                    if (findViewById<ImageView>(R.id.filterToggle).isSelected)
                        setFilterState(false)
                } else {
                    if (!findViewById<ImageView>(R.id.filterToggle).isSelected)
                        setFilterState(true)
                }
            }
        })
        findViewById<ImageView>(R.id.filterCancelButton).setOnClickListener {
            // setText(null) runs through onTextChanged with an empty term, so the subject receives
            // "". If the toggle was selected, toggleAction(false) also runs before cancelAction.
            findViewById<EditText>(R.id.filterInput).setText(null)
            cancelAction?.invoke()
        }
        findViewById<ImageView>(R.id.filterToggle).setOnClickListener {
            // Tapping works independently of the text, so the filter can be switched off while
            // text remains; the next keystroke that leaves text re-selects it.
            it.isSelected = !it.isSelected
            toggleAction?.invoke(it.isSelected)
        }
    }

    /**
     * Sets the selection and notifies toggleAction even when the state is unchanged.
     */
    fun setFilterState(isActive : Boolean) {
        findViewById<ImageView>(R.id.filterToggle).isSelected = isActive
        toggleAction?.invoke(isActive)
    }

    /**
     * When the view becomes visible, it focuses the input and asks the input method to show the
     * keyboard; the result receiver only logs.
     */
    fun onVisibilityChange(isVisible: Boolean) {
        if (isVisible) {
            findViewById<EditText>(R.id.filterInput).requestFocus()
            val mgr = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.apply {
                val result = showSoftInput(findViewById(R.id.filterInput), 0, object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        Timber.v("onReceiveResult: $resultCode")
                    }
                })
                Timber.v("onVisibilityChange: result = $result")
            }
        } else
            hideKeyboard()
    }

    fun hideKeyboard() {
        val mgr = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(findViewById<EditText>(R.id.filterInput).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun setCancelAction(action: () -> Unit) {
        cancelAction = action
    }

    fun setToggleAction(action: (Boolean) -> Unit) {
        toggleAction = action
    }

    /**
     * Each call builds a new chain over the shared subject. Because distinctUntilChanged runs
     * before debounce, typing "ab", then "a", then "ab" within 500 ms passes all three and emits
     * "ab", even if "ab" was the previous emission.
     */
    fun getFilterTerm() : Flowable<String> = filterTerm
        .toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()
        .debounce(INPUT_REACTION_DELAY, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Reports the toggle's selection, which can be off while text is still present.
     */
    fun isFilterActive() : Boolean {
        return findViewById<ImageView>(R.id.filterToggle).isSelected
    }
}
