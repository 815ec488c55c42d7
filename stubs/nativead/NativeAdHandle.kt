// Stand-in for an ad SDK's native ad handle: the app context and the image asset being loaded.
package nativead

import android.content.Context
import io.bidmachine.ImageDataImpl

class NativeAdHandle(@JvmField val applicationContext: Context, @JvmField val imageData: ImageDataImpl?)
