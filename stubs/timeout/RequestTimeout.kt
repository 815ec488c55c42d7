// Stand-in for an HTTP client's request-timeout plugin; Plugin is its capability key.
package timeout

object RequestTimeout {
    @JvmField val Plugin = Any()
}
