// Stand-in for Compose animation's Float.VectorConverter.
package motion

object AnimationConverters {
    @JvmField val floatConverter: (Float) -> FloatArray = { floatArrayOf(it) }
}
