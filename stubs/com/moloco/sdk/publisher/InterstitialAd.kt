// Stand-in for the Moloco SDK's publisher ad types (ad network): plain interfaces for the ads the
// SDK creates.
package com.moloco.sdk.publisher

interface InterstitialAd

interface RewardedInterstitialAd

interface NativeAd
