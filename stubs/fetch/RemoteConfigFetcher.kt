// Stand-in for Firebase Sessions' remote settings fetcher: settingsUrl is where settings are fetched.
package fetch

import java.net.URL

class RemoteConfigFetcher(@JvmField val url: URL) {
    companion object {
        @JvmStatic
        fun settingsUrl(fetcher: RemoteConfigFetcher): URL = fetcher.url
    }
}
