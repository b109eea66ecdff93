package com.syrotra.litesdk.screens.common.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.domain.dto.CryptoCurrencyType
import com.syrotra.litesdk.screens.common.domain.dto.Price
import java.math.BigDecimal

/**
 * One of the user's wallets: its currency, the currency's name and the balance.
 */
class WalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvWalletIcon: TextView
    private val tvWalletCurrency: TextView
    private val tvWalletBalance: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_wallet, this, true)
        tvWalletIcon = ViewCompat.requireViewById<TextView>(this, R.id.tvWalletIcon)
        tvWalletCurrency = ViewCompat.requireViewById<TextView>(this, R.id.tvWalletCurrency)
        tvWalletBalance = ViewCompat.requireViewById<TextView>(this, R.id.tvWalletBalance)
    }

    fun setWallet(currency: String, balance: BigDecimal?) {
        tvWalletIcon.text = currency.take(1)
        val name = CryptoCurrencyType.values().firstOrNull { it.name == currency }?.fullName
        tvWalletCurrency.text = if (name == null) currency else "$currency · $name"
        tvWalletBalance.text = Price(balance ?: BigDecimal.ZERO, currency).formattedPrice()
    }
}
