package com.syrotra.litesdk.common.ui.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Pairs a row class with the binding that shows it and the holder that binds it.
 */
class ViewHolderBuilder(
    val layoutInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
    val clazz: Class<out CommonViewHolderItem>,
    val viewHolderBuilder: (ViewBinding) -> CommonViewHolder<*, *>,
)
