/*
 * Answers whether a native ad request asked for a given media asset type by checking membership in
 * the set passed in, so a type left out of that set answers false.
 */
package app.ads

import io.bidmachine.MediaAssetType

/**
 * The media assets a native ad request asks for.
 */
class NativeRequestParams(private val assetTypes: Set<MediaAssetType>) {
    fun hasAssetType(type: MediaAssetType): Boolean = assetTypes.contains(type)
}
