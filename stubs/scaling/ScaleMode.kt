// Stand-in for an SDK's scale modes.
package scaling

enum class ScaleMode { FIT, FILL, CROP }
