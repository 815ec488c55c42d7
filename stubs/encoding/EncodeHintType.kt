// Stand-in for a barcode encoder's hint keys.
package encoding

enum class EncodeHintType { MARGIN }
