package com.velsavio.oneringandroid.privacy

import com.velsavio.oneringandroid.logger.base.ALogger

/** The privacy helpers' logger. */
internal val logger: ALogger = object : ALogger() {}
