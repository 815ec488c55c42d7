// Stand-in for an ad SDK's privacy sheet parameters.
package events

class PrivacySheetParams(val url: String?)
