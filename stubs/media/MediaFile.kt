// Stand-in for a media file: its URL and delivery type.
package media

class MediaFile(val url: String, val delivery: DeliveryType)
