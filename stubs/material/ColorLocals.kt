// Stand-in for compose material's colors composition local.
package material

object ColorLocals {
    @JvmField val LOCAL_COLORS = Any()
}
