/*
 * A vertical layout that inflates a two-line block and shows a from text and a to text in it.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.syrotra.litesdk.R

class FromToBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val tvFrom: TextView
    private val tvTo: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_from_to_block, this, true)
        tvFrom = findViewById(R.id.tvFrom)
        tvTo = findViewById(R.id.tvTo)
    }

    /**
     * A null value clears its line, because a TextView shows null text as empty.
     */
    fun setFromTo(from: String?, to: String?) {
        tvFrom.text = from
        tvTo.text = to
    }
}
