/*
 * Reads IAB TCF consent values from the app's shared preferences and answers per-vendor,
 * per-purpose and additional-consent checks. Missing or malformed values resolve to '0' or false
 * rather than throwing. An absent vendor or additional consent value is logged as an error.
 */
package com.velsavio.oneringandroid.privacy.internal

import android.content.Context
import com.velsavio.oneringandroid.privacy.logger
import preferences.sharedPreferences

internal class TcfConsentReader {

    fun getTcString(context: Context): String? =
        context.sharedPreferences()
            .getString(TC_STRING_KEY, null)

    fun isVendorConsentGranted(placementId: Int, context: Context): Boolean {
        // Vendor ids are 1-based, the consent bit string is 0-based
        val vendorRecordPosition = placementId - 1
        val bitValue = readVendorConsentBit(vendorRecordPosition, context)
        return bitValue == '1'
    }

    fun hasAdditionalConsent(ptaID: Int, context: Context): Boolean {
        // A missing or malformed string yields false for every id.
        return parseAdditionalConsentIds(context)
            ?.contains(ptaID)
            ?: false
    }

    fun getPurposeConsentString(context: Context): String {
        val bits = context.sharedPreferences()
            .getString(PURPOSE_CONSENTS_KEY, "")
            .orEmpty()
            .toCharArray()

        // Right-pads with '0' up to eleven characters, and longer strings pass through unchanged.
        // For example, "101" becomes "10100000000".
        return (
            bits
                .asSequence()
                .plus(
                    List((PURPOSE_STRING_LENGTH - bits.size).coerceAtLeast(0)) { '0' }
                )
            )
            .joinToString("")
    }

    private fun parseAdditionalConsentIds(context: Context): HashSet<Int>? {
        val additionaConsentString = context.sharedPreferences()
            .getString(ADDTL_CONSENT_KEY, null)
            .also {
                if (it == null) {
                    logger.error(
                        "TCF String is not present in User Defaults. Please ensure CMP dialog has been shown."
                    )
                }
            }
            ?: return null

        // The string must split on '~' into exactly three parts, with dot-separated ids in the
        // middle part. Non-numeric ids are dropped, so "1~12.35.x~dv" yields {12, 35}.
        val parts = additionaConsentString.split("~")
        return if (parts.size != ADDTL_CONSENT_PART_COUNT) {
            logger.error(
                "Additional Consent String for Ad Technology Providers in not in the correct format"
            )
            null
        } else {
            val privacyIds = parts[1]
                .split(".")
                .mapNotNull { it.toIntOrNull() }
            HashSet(privacyIds)
        }
    }

    private fun readVendorConsentBit(index: Int, context: Context): Char {
        val vendorConsents = context.sharedPreferences()
            .getString(VENDOR_CONSENTS_KEY, null)
            ?: return '0'.also {
                logger.error(
                    "TCF String is not present in User Defaults. Please ensure CMP dialog has been shown."
                )
            }
        // A position past the stored string, or a negative one from a vendor id of 0 or less,
        // reads as '0'.
        return vendorConsents.getOrNull(index) ?: '0'
    }

    companion object {
        private const val TC_STRING_KEY = "IABTCF_TCString"
        private const val PURPOSE_CONSENTS_KEY = "IABTCF_PurposeConsents"
        private const val VENDOR_CONSENTS_KEY = "IABTCF_VendorConsents"
        private const val ADDTL_CONSENT_KEY = "IABTCF_AddtlConsent"
        /**
         * Minimum length the purpose string is padded to.
         */
        private const val PURPOSE_STRING_LENGTH = 11
        private const val ADDTL_CONSENT_PART_COUNT = 3
    }
}
