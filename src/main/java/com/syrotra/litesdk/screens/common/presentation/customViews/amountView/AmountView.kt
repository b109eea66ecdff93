/*
 * Two linked amount fields with currency labels and a swap button, driven by an
 * AmountViewViewModel and reporting to an AmountViewListener. bind wires both directions: focus
 * selects the way in the view model, typed text goes to the model and the listener, and the
 * model's state sets labels, text, swap availability and color. Text pushed by the model skips the
 * fraction-digit limit that typing obeys.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews.amountView

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher

internal class AmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val etAmountFrom: EditText
    private val etAmountTo: EditText
    private val tvCurrencyFrom: TextView
    private val tvCurrencyTo: TextView
    private val ivSwap: ImageView

    // The view model's own text passes the filters.
    private var isExternalText = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_amount, this, true)
        etAmountFrom = ViewCompat.requireViewById<EditText>(this, R.id.etAmountFrom)
        etAmountTo = ViewCompat.requireViewById<EditText>(this, R.id.etAmountTo)
        tvCurrencyFrom = ViewCompat.requireViewById<TextView>(this, R.id.tvCurrencyFrom)
        tvCurrencyTo = ViewCompat.requireViewById<TextView>(this, R.id.tvCurrencyTo)
        ivSwap = ViewCompat.requireViewById<ImageView>(this, R.id.ivSwap)
    }

    fun bind(owner: LifecycleOwner, viewModel: AmountViewViewModel, listener: AmountViewListener) {
        val viewState = viewModel.viewState
        etAmountFrom.filters = arrayOf(fractionFilter(viewState.maxAfterLengthFrom))
        etAmountTo.filters = arrayOf(fractionFilter(viewState.maxAfterLengthTo))
        // Observed so that the filters can read them.
        viewState.maxAfterLengthFrom.observe(owner) {}
        viewState.maxAfterLengthTo.observe(owner) {}

        etAmountFrom.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Only gaining focus reports, so the last focused field stays selected until the
                // other field is focused.
                viewModel.selectWay(true)
                listener.changeFocus(true)
            }
        }
        etAmountTo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.selectWay(false)
                listener.changeFocus(false)
            }
        }
        etAmountFrom.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // This also fires for text written by setExternalText, so model-set text reaches
                // the model and the listener as well.
                viewModel.setFromText(s.toString())
                listener.updateAmountFrom(s.toString())
            }
        })
        etAmountTo.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                viewModel.setToText(s.toString())
                listener.updateAmountTo(s.toString())
            }
        })
        ivSwap.setOnClickListener { listener.onSwapClicked() }

        viewState.currencyFrom.observe(owner) { tvCurrencyFrom.text = it }
        viewState.currencyTo.observe(owner) { tvCurrencyTo.text = it }
        viewState.externalTextFrom.observe(owner) { setExternalText(etAmountFrom, it) }
        viewState.externalTextTo.observe(owner) { setExternalText(etAmountTo, it) }
        viewState.isSwapEnable.observe(owner) { ivSwap.isEnabled = it }
        viewState.style.observe(owner) { style ->
            val color = ContextCompat.getColor(
                context,
                when (style) {
                    // Error paints both fields red and Normal black; any other style, null
                    // included, paints them gray.
                    AmountViewStyle.Error -> R.color.red
                    AmountViewStyle.Normal -> R.color.black
                    else -> R.color.gray
                }
            )
            etAmountFrom.setTextColor(color)
            etAmountTo.setTextColor(color)
        }
    }

    private fun setExternalText(field: EditText, text: String?) {
        // Skipping equal text keeps the cursor in place and avoids another round of watcher calls
        // into the view model.
        if (text == null || field.text.toString() == text) return
        // The filters run inside setText, so the flag lifts the fraction limit only for this one
        // write.
        isExternalText = true
        field.setText(text)
        isExternalText = false
        // setText moves the cursor to the start; moving it to the end lets a focused user keep
        // typing after the new value.
        if (field.hasFocus()) field.setSelection(field.text.length)
    }

    private fun fractionFilter(maxAfterLength: LiveData<Int>) = InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        // A point or a comma counts as the separator, whichever comes first.
        val point = result.indexOfFirst { it == '.' || it == ',' }
        // Eight fraction digits apply until the view model sets a limit.
        val max = maxAfterLength.value ?: 8
        // Null accepts the edit and an empty string drops it. With max 2, "1.234" has 5-1-1 = 3
        // digits after the point, so the keystroke is refused. Text without a separator is never
        // limited.
        if (isExternalText || point < 0 || result.length - point - 1 <= max) null else ""
    }
}
