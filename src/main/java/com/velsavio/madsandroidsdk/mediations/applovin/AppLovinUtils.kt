/*
 * Applies a data-protection policy to an optional ad-network SDK through reflection, calling its
 * static consent or do-not-sell setter only if the class can be loaded. The companion also holds
 * helpers for building identifiers from one process-wide random base and for uploading report maps
 * through a reflective method lookup.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.content.Context

import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyDoNotSell
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyGDPR
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel
import com.velsavio.oneringandroid.privacy.CommonVendorIds

import java.util.LinkedHashMap
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class AppLovinUtils {

    companion object {
        private val scope = CoroutineScope(Dispatchers.IO)

        private fun defaultTag() = UUID.randomUUID().toString()

        /**
         * Created lazily and only once, so every identifier built in this process shares the same
         * random base.
         */
        private val identifierTemplate = lazy {
            UUID.randomUUID().toString()
        }

        // Appends the part after "@" of the given name, if any, to the base identifier
        private fun buildIdentifier(signatureName: String): String {
            val packageFiltered = signatureName.substringAfter("@", "")
            return if (packageFiltered.isNotEmpty()) {
                "${identifierTemplate.value}@$packageFiltered"
            } else {
                identifierTemplate.value
            }
        }

        /**
         * Looks up a public uploadInformation(Map) method on the receiver's runtime class. A
         * missing method or a throwing call is printed and swallowed, so the caller never sees a
         * failure.
         */
        private fun Any.uploadReport(data: LinkedHashMap<String, Any>) {
            try {
                val impl = javaClass.getMethod("uploadInformation", Map::class.java)

                impl.invoke(this, data)

                MediationUtils.log(
                    LogLevel.DEBUG,
                    "MAds SDK - AMS Report Sent - Report Data: $data"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

         fun applyDataProtection(context: Context, dataProtectionPolicy: DataProtectionPolicy) {
            // If the class is absent, the exception is caught and the result is null, so the
            // policy is not applied to this network.
            val configurationClass = try {
                Class.forName("com.norlano.adn.ads.ODCPrivacyConfiguration")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
             if (configurationClass != null) {
                 if (dataProtectionPolicy is DataProtectionPolicyGDPR) {
                     // Consent is sent as true only when the user opted in and the vendor consent
                     // check also returns true.
                     val optIn = dataProtectionPolicy.optIn &&
                             CommonVendorIds.Serafino.getConsentStatus(context)
                     // Invoked with the Class object as the receiver; for a static method Java
                     // reflection ignores the receiver.
                     configurationClass.getMethod("setUserConsent", Boolean::class.java)
                         .invoke(configurationClass, optIn)
                     MediationUtils.log(
                         LogLevel.DEBUG,
                         "MAds SDK - AppLovin - Setting AMS Data Protection - Data Protection Policy - GDPR - OptIn: $optIn"
                     )
                 } else if (dataProtectionPolicy is DataProtectionPolicyDoNotSell) {
                     val optOut = dataProtectionPolicy.optOut
                     configurationClass.getMethod("setDoNotSell", Boolean::class.java)
                         .invoke(configurationClass, optOut)
                     MediationUtils.log(
                         LogLevel.DEBUG,
                         "MAds SDK - AppLovin - Setting AMS Data Protection - Data Protection Policy - DoNotSell - OptOut: $optOut"
                     )
                 }
             }
        }

    }
}
