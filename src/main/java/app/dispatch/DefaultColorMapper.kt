package app.dispatch

import android.content.res.ColorStateList

/**
 * Maps a color state list to its default color, or null when there is no list.
 */
internal class DefaultColorMapper(
  private val index: Int,
) : (ColorStateList?) -> Int? {
  /**
   * getDefaultColor gives a packed ARGB int; a null list yields null instead of throwing.
   */
  public override fun invoke(colorStateList: ColorStateList?): Int? = colorStateList?.getDefaultColor()

  companion object {
    @JvmField
    val instance = DefaultColorMapper(1)
  }
}
