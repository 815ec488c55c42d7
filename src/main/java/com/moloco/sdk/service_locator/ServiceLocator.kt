package com.moloco.sdk.service_locator

import media.MediaRenderer

/**
 * Service locator for providing the dependencies.
 */
internal abstract class ServiceLocator {
    companion object {
        /**
         * Singleton instance of the renderer.
         *
         * Lazy initialization ensures the renderer is created only when needed.
         */
        @JvmField
        val lazyRenderer = lazy {
            // The default lazy is synchronized, so concurrent first accesses still build only one
            // renderer.
            createMediaRenderer()
        }

        /**
         * Factory method for creating MediaRenderer instances.
         *
         * @return A configured instance of MediaRenderer.
         */
        @JvmStatic
        fun createMediaRenderer(): MediaRenderer {
            // Each direct call builds a new renderer and forces the media cache repository's lazy
            // value.
            return MediaRenderer(
                mediaCacheRepository = MediaServiceLocator.getMediaCache(),
                errorReportingService = CoreServiceLocator.getErrorHandler()
            )
        }
    }
}
