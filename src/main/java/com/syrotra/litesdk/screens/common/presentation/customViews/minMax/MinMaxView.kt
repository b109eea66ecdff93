/*
 * A horizontal pair of labels showing a lower and an upper amount limit, each formatted by Price
 * into a string resource; setError colors both red or gray.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews.minMax

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.domain.dto.Price
import java.math.BigDecimal

/**
 * Open so that the subclass in the parent package can reuse it with the same constructors.
 */
open class MinMaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvMin: TextView
    private val tvMax: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_min_max, this, true)
        tvMin = ViewCompat.requireViewById<TextView>(this, R.id.tvMin)
        tvMax = ViewCompat.requireViewById<TextView>(this, R.id.tvMax)
    }

    /**
     * Price formats a null limit as an empty string, so that label shows the resource text with no
     * amount in it.
     */
    fun setMinMax(min: BigDecimal?, max: BigDecimal?, currency: String?) {
        tvMin.text = context.getString(R.string.exchange_min, Price(min, currency).formattedPrice())
        tvMax.text = context.getString(R.string.exchange_max, Price(max, currency).formattedPrice())
    }

    fun setError(isError: Boolean) {
        val color = ContextCompat.getColor(context, if (isError) R.color.red else R.color.gray)
        tvMin.setTextColor(color)
        tvMax.setTextColor(color)
    }
}
