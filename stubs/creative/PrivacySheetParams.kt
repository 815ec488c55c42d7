// Stand-in for an ad SDK's privacy sheet parameters.
package creative

class PrivacySheetParams(val url: String?)
