// Stand-in for the Moloco SDK's media renderer: holds the media cache settings and error reporter.
package media

import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig

class MediaRenderer(
    @JvmField val mediaCacheRepository: MediaConfig,
    @JvmField val errorReportingService: ErrorReportingService,
)
