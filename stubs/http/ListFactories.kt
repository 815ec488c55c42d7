// Stand-in for an HTTP header parser's list makers.
package http

object ListFactories {
    @JvmField val VALUES: () -> ArrayList<HeaderValue> = { ArrayList() }
    @JvmField val PARAMETERS: () -> ArrayList<HeaderValueParam> = { ArrayList() }
}
