// Stand-in for the parameters of an ad's privacy sheet.
package admodel

class PrivacySheetParams(val url: String?)
