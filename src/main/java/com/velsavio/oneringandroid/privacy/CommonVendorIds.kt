/*
 * Asks the shared privacy helper for the consent of each listed vendor, passing the vendor's
 * numeric id.
 */
package com.velsavio.oneringandroid.privacy

import android.content.Context

/**
 * Vendors of the IAB TCF global vendor list that the SDKs ask about, by vendor id.
 */
enum class CommonVendorIds(val id: Int) {
    GoogleAdvertisingProducts(755),

    /** The tree holds no vendor id for it; 0 reads as not granted. */
    Serafino(0);

    fun getConsentStatus(context: Context): Boolean {
        return PrivacyHelper.getVendorConsentStatus(id, context)
    }
}
