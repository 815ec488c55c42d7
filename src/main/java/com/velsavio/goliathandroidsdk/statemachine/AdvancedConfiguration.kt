/*
 * A Configuration variant tagged Advanced, in which the context and match delegate may be null and
 * no session delegate is required.
 */
package com.velsavio.goliathandroidsdk.statemachine

import android.content.Context
import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.businesslayer.MatchDelegate

internal class AdvancedConfiguration @JvmOverloads constructor(environmentProperties: Goliath.EnvironmentProperties, context: Context?, matchDelegate: MatchDelegate?, bulkSizeLimit: Int = 20) :
    Configuration(environmentProperties, context, matchDelegate, BulkSizeValidator.validate(bulkSizeLimit), ConfigurationType.Advanced) {

    constructor(environmentProperties: Goliath.EnvironmentProperties, context: Context): this(environmentProperties, context, null)
}
