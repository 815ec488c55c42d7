/*
 * Holds four consent flags, all false by default, and prints them one per line inside brackets for
 * debug logging.
 */
package com.velsavio.oneringandroid.privacy

data class GoogleConsentMode(
  val analyticsStorage: Boolean = false,
  val adStorage: Boolean = false,
  val adUserData: Boolean = false,
  val adPersonalization: Boolean = false
) {
  override fun toString(): String {
    return "[\n\tanalyticsStorage=$analyticsStorage,\n\tadStorage=$adStorage,\n\tadUserData=$adUserData,\n\tadPersonalization=$adPersonalization\n]"
  }
}
