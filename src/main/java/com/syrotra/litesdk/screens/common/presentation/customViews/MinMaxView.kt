package com.syrotra.litesdk.screens.common.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.syrotra.litesdk.R

class MinMaxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvMin: TextView
    private val tvMax: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_min_max, this, true)
        tvMin = ViewCompat.requireViewById<TextView>(this, R.id.tvMin)
        tvMax = ViewCompat.requireViewById<TextView>(this, R.id.tvMax)
    }

    fun setMinMax(min: String, max: String) {
        tvMin.text = context.getString(R.string.load_card_min, min)
        tvMax.text = context.getString(R.string.load_card_max, max)
    }

    fun setError(isError: Boolean) {
        val color = ContextCompat.getColor(context, if (isError) R.color.red else R.color.gray)
        tvMin.setTextColor(color)
        tvMax.setTextColor(color)
    }
}
