// Stand-in for a media file's delivery type.
package media

enum class DeliveryType { PRELOAD, STREAM }
