/*
 * Exposes consent lookups through a singleton that forwards each call to one shared
 * TcfConsentReader. The Google consent mode call combines two reads, the purpose bits and the
 * Google advertising vendor bit, and passes both to a GoogleConsentModeFactory.
 */
package com.velsavio.oneringandroid.privacy

import android.content.Context
import com.velsavio.oneringandroid.privacy.internal.GoogleConsentModeFactory
import com.velsavio.oneringandroid.privacy.internal.TcfConsentReader

object PrivacyHelper {

    private val consentReader = TcfConsentReader()
    private val consentModeFactory = GoogleConsentModeFactory()

    fun getTCFConsentString(context: Context): String? {
        return consentReader.getTcString(context)
    }

    fun getVendorConsentStatus(ptaID: Int, context: Context): Boolean {
        return consentReader.isVendorConsentGranted(ptaID, context)
    }

    fun getAdditionalConsentStatus(ptaID: Int, context: Context): Boolean {
        return consentReader.hasAdditionalConsent(ptaID, context)
    }

    fun getGoogleConsentMode(context: Context): GoogleConsentMode {
        // The reader pads this to at least eleven characters with '0', so absent purposes read as
        // not granted.
        val purposeConsentBits = consentReader.getPurposeConsentString(context)
        val isGoogleVendorConsentGranted = consentReader.isVendorConsentGranted(
            CommonVendorIds.GoogleAdvertisingProducts.id,
            context
        )
        return consentModeFactory.buildConsentMode(purposeConsentBits, isGoogleVendorConsentGranted)
    }
}
