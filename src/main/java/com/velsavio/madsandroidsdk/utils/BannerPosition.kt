/*
 * Each value combines a vertical and a horizontal Gravity flag with bitwise or. CENTER alone
 * covers both axes, and each gravity value is used unchanged as the banner's layout gravity.
 */
package com.velsavio.madsandroidsdk.utils

import android.view.Gravity

/**
 * Where the banner is placed on the screen, as a layout gravity.
 */
enum class BannerPosition(val gravity: Int) {
    TOP_START(Gravity.TOP or Gravity.START),
    TOP_CENTER_HORIZONTAL(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
    TOP_END(Gravity.TOP or Gravity.END),
    CENTER(Gravity.CENTER),
    BOTTOM_START(Gravity.BOTTOM or Gravity.START),
    BOTTOM_CENTER_HORIZONTAL(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL),
    BOTTOM_END(Gravity.BOTTOM or Gravity.END)
}
