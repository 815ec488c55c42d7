package com.velsavio.goliathandroidsdk.statemachine

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.logger.LogLevel

/**
 * A bulk holds at least one event: a smaller limit falls back to the default of 20.
 */
internal object BulkSizeValidator {
    private const val DEFAULT_BULK_SIZE = 20

    fun validate(bulkSizeLimit: Int): Int {
        if (bulkSizeLimit > 0) return bulkSizeLimit
        Goliath.logger.log(LogLevel.WARN, "Invalid bulkSizeLimit $bulkSizeLimit, using $DEFAULT_BULK_SIZE.")
        return DEFAULT_BULK_SIZE
    }
}
