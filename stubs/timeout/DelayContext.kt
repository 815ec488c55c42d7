// Stand-in for the HTTP client's retry-delay context (an obfuscated HTTP client library): the
// attempt a delay is computed for.
package timeout

class DelayContext(val attempt: Int)
