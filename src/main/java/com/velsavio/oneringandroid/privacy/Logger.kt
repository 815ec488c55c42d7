/*
 * Exposes the package-internal privacy logger through the top-level logger value.
 */
package com.velsavio.oneringandroid.privacy

import com.velsavio.oneringandroid.logger.base.ALogger

/**
 * The logger of the privacy package.
 */
internal object PrivacyLogger : ALogger()

internal val logger: ALogger = PrivacyLogger
