/*
 * Pairs each status bar style with the color CommonFragment paints it.
 */
package com.syrotra.litesdk.screens.common.domain.dto

import com.syrotra.litesdk.R

enum class StatusBarKind(val colorRes: Int) {
    Light(R.color.white),
    Darkterium(R.color.darkterium)
}
