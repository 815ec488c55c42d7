// Stand-in for an HTTP client's request-timeout exception.
package timeout

import java.io.IOException

class RequestTimeoutException(message: String) : IOException(message)
