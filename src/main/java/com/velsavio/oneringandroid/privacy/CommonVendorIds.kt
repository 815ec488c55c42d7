package com.velsavio.oneringandroid.privacy

/**
 * Vendor ids of the IAB Global Vendor List.
 */
enum class CommonVendorIds(val id: Int) {
    GoogleAdvertisingProducts(755)
}
