/*
 * A small card view inflated from view_smallest_card that shows one card number masked through
 * CardNumberUtils.hideCardNumber.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.CardNumberUtils

class SmallestCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val tvCardNumber: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_smallest_card, this, true)
        // requireViewById throws IllegalArgumentException if the layout lacks tvCardNumber, so the
        // failure happens at construction rather than on first use.
        tvCardNumber = ViewCompat.requireViewById<TextView>(this, R.id.tvCardNumber)
    }

    fun setCardNumber(cardNumber: String?) {
        // A null result shows as empty text.
        tvCardNumber.text = CardNumberUtils.hideCardNumber(cardNumber)
    }
}
