// Stand-in for compose BackHandler's composition locals.
package back

object BackLocals {
    @JvmField val LOCAL_OWNER = Any()
}
