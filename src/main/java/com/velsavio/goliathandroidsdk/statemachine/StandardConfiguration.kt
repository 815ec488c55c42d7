/*
 * A Configuration variant tagged Standard that, unlike the Advanced one, requires both a session
 * delegate and a non-null match delegate.
 */
package com.velsavio.goliathandroidsdk.statemachine

import android.content.Context
import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.businesslayer.MatchDelegate
import com.velsavio.goliathandroidsdk.businesslayer.SessionDelegate

/**
 * The sessionDelegate field exists only here, so code needs a StandardConfiguration reference to
 * reach it. The bulkSizeLimit defaults to 20 and goes through BulkSizeValidator.
 */
internal class StandardConfiguration @JvmOverloads constructor(environmentProperties: Goliath.EnvironmentProperties,
                context: Context?,
                val sessionDelegate: SessionDelegate,
                matchDelegate: MatchDelegate,
                bulkSizeLimit: Int = 20
): Configuration(
    environmentProperties, context, matchDelegate, BulkSizeValidator.validate(bulkSizeLimit), ConfigurationType.Standard)
