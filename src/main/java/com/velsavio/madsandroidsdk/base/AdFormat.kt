package com.velsavio.madsandroidsdk.base

enum class AdFormat {
    Banner,
    Interstitial,
    RewardedVideo
}
