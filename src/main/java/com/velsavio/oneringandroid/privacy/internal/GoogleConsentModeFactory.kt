/*
 * Maps TCF purpose consent bits and the Google vendor consent flag to a GoogleConsentMode. When
 * the vendor flag is false, every field stays false and the bits are not examined. Otherwise each
 * ConsentPurpose is read from the string at its ordinal position and logged. A field is true only
 * when all of its purposes are granted.
 */
package com.velsavio.oneringandroid.privacy.internal

import com.velsavio.oneringandroid.privacy.GoogleConsentMode
import com.velsavio.oneringandroid.privacy.logger

internal class GoogleConsentModeFactory {

    fun buildConsentMode(purposeConsentStr: String, isGoogleVendorConsentGranted: Boolean): GoogleConsentMode {
        logger.debug("Purpose consent bits: $purposeConsentStr")

        if (!isGoogleVendorConsentGranted) {
            return GoogleConsentMode()
        }

        val purposeStatuses = ConsentPurpose
            .entries
            .associateWith {
                // The ordinal is the index into the bit string, so enum order must match the
                // string's purpose order, and a string shorter than the entry count throws.
                purposeConsentStr[it.ordinal] == '1'
            }

        val printString = purposeStatuses.entries.joinToString(
            prefix = "Purpose consents [",
            separator = ",",
            postfix = "\n]"
        ) {
            "\n\t${it.key} = ${it.value}"
        }
        logger.debug("Purpose consent purposes: $printString")

        val adStorage = purposeStatuses.allPurposesGranted(
            ConsentPurpose.STORE_AND_OR_ACCESS_INFORMATION_ON_A_DEVICE_1,
        )
        // Analytics storage reuses the purpose 1 result. For example, bits "10000000000" make both
        // storage fields true and the other two false.
        return GoogleConsentMode(
            analyticsStorage = adStorage,
            adStorage = adStorage,
            adUserData = purposeStatuses.allPurposesGranted(
                ConsentPurpose.USE_LIMITED_DATA_TO_SELECT_ADVERTISING_2,
                ConsentPurpose.MEASURE_ADVERTISING_PERFORMANCE_7,
                ConsentPurpose.UNDERSTAND_AUDIENCES_THROUGH_STATISTICS_OR_COMBINATIONS_OF_DATA_FROM_DIFFERENT_SOURCES_9,
            ),
            adPersonalization = purposeStatuses.allPurposesGranted(
                ConsentPurpose.CREATE_PROFILES_FOR_PERSONALISED_ADVERTISING_3,
                ConsentPurpose.USE_PROFILES_TO_SELECT_PERSONALISED_ADVERTISING_4,
            ),
        ).also {
            logger.debug("Consent Mode: $it")
        }
    }

    /**
     * An empty purpose list or a purpose missing from the map counts as not granted.
     */
    private fun Map<ConsentPurpose, Boolean>.allPurposesGranted(vararg consentsPurposes: ConsentPurpose): Boolean {
        return consentsPurposes.isNotEmpty() &&
            consentsPurposes
                .all {
                    this[it] == true
                }
    }
}
