/*
 * Holds the shared, copyable state of a gradient drawable: colors, shape, geometry, tint and
 * cached opacity flags. One constructor builds the state from an orientation and color ints and
 * then computes opacity. The other copies an existing state, cloning its arrays and padding but
 * sharing its color lists. updateOpacity derives mOpaque and mHasTranslucency from the colors and
 * the corner radius, and newDrawable hands this state to GradientDrawableImpl.
 */
package app.dispatch

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

@Suppress("MemberVisibilityCanPrivate")
internal class GradientState : Drawable.ConstantState {
    var mChangingConfigurations = 0

    var mShape = 0

    var mSolidColors: ColorStateList? = null
    var mStrokeColors: ColorStateList? = null
    var mStrokeWidth = -1

    val mOrientation: Orientation
    var mGradientColors: Array<ColorStateList?>? = null

    @JvmField
    var mPositions: FloatArray? = null

    var mPadding: Rect? = null
    @JvmField
    var mWidth: Int = -1
    @JvmField
    var mHeight: Int = -1
    var mInnerRadius = -1
    var mThickness = -1
    var mInnerRadiusRatio = 3f
    var mThicknessRatio = 9f
    var mDither = false
    var mCenterX = 0.5f
    var mCenterY = 0.5f
    var mCenterRatio = 0.5f
    var mTintList: ColorStateList? = null
    /**
     * Defaults to SRC_IN only on API 29 and above, where BlendMode exists; on older releases it
     * stays null.
     */
    var mBlendMode: BlendMode? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) BlendMode.SRC_IN else null

    var mDensityDpi: Int = 0

    internal var mOpaque = false
    internal var mHasTranslucency = false

    internal constructor(orientation: Orientation, gradientColors: IntArray?) {
        mOrientation = orientation

        // All field initializers, including mGradientColors = null, run before this body, so a
        // non-null input always takes the middle branch and gets a fresh array of matching size.
        mGradientColors =
            when {
                gradientColors == null -> {
                    null
                }
                mGradientColors == null || mGradientColors!!.size != gradientColors.size -> {
                    arrayOfNulls(gradientColors.size)
                }
                else -> {
                    mGradientColors
                }
            }
        if (gradientColors != null) {
            for (i in gradientColors.indices) {
                mGradientColors!![i] = ColorStateList.valueOf(gradientColors[i])
            }
        }
        mSolidColors = null

        // Runs after mRadius and mRadiusArray have their defaults, so a new state whose gradient
        // colors are all fully opaque starts opaque.
        updateOpacity()
    }

    internal constructor(orig: GradientState) {
        mChangingConfigurations = orig.mChangingConfigurations

        mShape = orig.mShape
        mOrientation = orig.mOrientation
        mSolidColors = orig.mSolidColors
        if (orig.mGradientColors != null) {
            // clone gives the copy its own arrays, but the ColorStateList entries inside
            // mGradientColors stay shared with orig.
            mGradientColors = orig.mGradientColors!!.clone()
        }
        if (orig.mPositions != null) {
            mPositions = orig.mPositions!!.clone()
        }
        mStrokeColors = orig.mStrokeColors
        mStrokeWidth = orig.mStrokeWidth
        mRadius = orig.mRadius
        if (orig.mRadiusArray != null) {
            mRadiusArray = orig.mRadiusArray!!.clone()
        }
        if (orig.mPadding != null) {
            mPadding = Rect(orig.mPadding!!)
        }
        mWidth = orig.mWidth
        mHeight = orig.mHeight
        mInnerRadiusRatio = orig.mInnerRadiusRatio
        mThicknessRatio = orig.mThicknessRatio
        mInnerRadius = orig.mInnerRadius
        mThickness = orig.mThickness
        mDither = orig.mDither
        mOpaque = orig.mOpaque
        mCenterX = orig.mCenterX
        mCenterY = orig.mCenterY
        mCenterRatio = orig.mCenterRatio
        mTintList = orig.mTintList
        mBlendMode = orig.mBlendMode

        // The opacity flags are copied rather than recomputed, so they match orig without calling
        // updateOpacity.
        mHasTranslucency = orig.mHasTranslucency
        mDensityDpi = orig.mDensityDpi
    }

    /**
     * Updates the drawable's opacity.
     */
    fun updateOpacity() {
        mOpaque = false
        mHasTranslucency = false
        val gradientColors = mGradientColors
        // When neither gradient nor solid colors are set, both flags stay false.
        if (gradientColors != null || mSolidColors != null) {
            // null when only solid colors are set; true when a gradient color has alpha below 255
            val translucent =
                gradientColors?.any { it != null && (it.defaultColor shr 24 and 0xff) != 255 }
            // Example: the gradient color 0x80FF0000 has alpha 0x80 = 128, so translucent is true
            // and mOpaque stays false.
            mHasTranslucency = translucent == true
            if (translucent != true) {
                // Any corner rounding, either a positive mRadius or a non-null mRadiusArray, keeps
                // mOpaque false even when every color is opaque.
                mOpaque =
                    if (mRadius <= 0f && mRadiusArray == null)
                    { true } else { false }
            }
        }
    }

    override fun getChangingConfigurations(): Int {
        // Merges this state's own mask with those of the stroke, solid and tint color lists, and a
        // null list adds 0.
        return mChangingConfigurations or
                (mStrokeColors?.changingConfigurations ?: 0) or
                (mSolidColors?.changingConfigurations ?: 0) or
                (mTintList?.changingConfigurations ?: 0)
    }

    /*
 * Custom properties for radius
 */
    var mRadius = 0f
    var mRadiusArray: FloatArray? = null

    override fun newDrawable(): Drawable {
        return GradientDrawableImpl(this)
    }
}
