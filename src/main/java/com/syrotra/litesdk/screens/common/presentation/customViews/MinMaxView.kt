package com.syrotra.litesdk.screens.common.presentation.customViews

import android.content.Context
import android.util.AttributeSet

/**
 * The min/max view under the name the load card binding uses.
 */
class MinMaxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.syrotra.litesdk.screens.common.presentation.customViews.minMax.MinMaxView(context, attrs)
