// Stand-in for an HTTP client's timeout configuration.
package net.timeout

class TimeoutConfiguration(val requestTimeoutMillis: Long?)
