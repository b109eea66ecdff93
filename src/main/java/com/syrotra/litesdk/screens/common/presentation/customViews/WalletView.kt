/*
 * Inflates a wallet layout and shows one balance, formatted by Price with the currency after the
 * number.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.domain.dto.Price
import java.math.BigDecimal

class WalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvWalletBalance: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_wallet, this, true)
        tvWalletBalance = ViewCompat.requireViewById<TextView>(this, R.id.tvWalletBalance)
    }

    fun setWallet(currency: String, balance: BigDecimal?) {
        // A null balance is shown as zero. Price returns an empty string for a null value, so the
        // currency would vanish too.
        tvWalletBalance.text = Price(balance ?: BigDecimal.ZERO, currency).formattedPrice()
    }
}
