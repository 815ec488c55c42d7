/*
 * Holds the settings shared by every setup variant. Because it is sealed, its subclasses must live
 * in the same package and module, and configurationType records which variant built it.
 */
package com.velsavio.goliathandroidsdk.statemachine

import android.content.Context
import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.businesslayer.MatchDelegate

sealed class Configuration(val environmentProperties: Goliath.EnvironmentProperties,
                val context: Context?,
                val matchDelegate: MatchDelegate?,
                val bulkSizeLimit: Int,
                internal val configurationType: ConfigurationType
)
