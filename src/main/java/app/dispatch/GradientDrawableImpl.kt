/*
 * Paints its bounds as a rounded rectangle using the state's radius. With two or more gradient
 * colors it paints a linear gradient whose line runs across the bounds in the state's orientation.
 * Otherwise it paints one flat color. Alpha and color filter changes go onto the shared paint, and
 * the drawable hands out its state as its ConstantState.
 */
package app.dispatch

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws a GradientState: its solid color, or a linear gradient of its colors along its orientation.
 */
internal class GradientDrawableImpl(private val state: GradientState) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val b = bounds
        val colors = state.mGradientColors
        val solid = state.mSolidColors
        // A single gradient color cannot make a gradient, so it is drawn as a flat color in the
        // else branch.
        if (colors != null && colors.size > 1) {
            // A null entry in the colors becomes 0, which is fully transparent.
            val ints = IntArray(colors.size) { colors[it]?.defaultColor ?: 0 }
            // With bounds (0,0,100,50), TL_BR runs the gradient from (0,0) to (100,50), and
            // LEFT_RIGHT runs it from (0,0) to (100,0) along the top edge.
            val (x0, y0, x1, y1) = when (state.mOrientation) {
                Orientation.TOP_BOTTOM -> listOf(b.left, b.top, b.left, b.bottom)
                Orientation.BOTTOM_TOP -> listOf(b.left, b.bottom, b.left, b.top)
                Orientation.LEFT_RIGHT -> listOf(b.left, b.top, b.right, b.top)
                Orientation.RIGHT_LEFT -> listOf(b.right, b.top, b.left, b.top)
                Orientation.TL_BR -> listOf(b.left, b.top, b.right, b.bottom)
                Orientation.BR_TL -> listOf(b.right, b.bottom, b.left, b.top)
                Orientation.TR_BL -> listOf(b.right, b.top, b.left, b.bottom)
                Orientation.BL_TR -> listOf(b.left, b.bottom, b.right, b.top)
            }
            // With null positions the colors are spaced evenly. CLAMP repeats the end colors
            // beyond the gradient line.
            paint.shader = LinearGradient(x0.toFloat(), y0.toFloat(), x1.toFloat(), y1.toFloat(), ints, state.mPositions, Shader.TileMode.CLAMP)
        } else {
            paint.shader = null
            // Takes the first gradient color, then the solid color, and falls back to 0 when
            // neither exists.
            paint.color = colors?.firstOrNull()?.defaultColor ?: solid?.defaultColor ?: 0
        }
        canvas.drawRoundRect(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), state.mRadius, state.mRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = if (state.mOpaque) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

    override fun getConstantState(): ConstantState = state
}
