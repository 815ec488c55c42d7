// Stand-in for the game's native library: the natives of the Velsavio ads bridge (MAds SDK wrapper,
// ads management wrapper, click and URL-open signal trackers). Each logs its name and arguments
// under the tag "engine".
#include "engine.h"
#include <stdio.h>

// A number argument as a Java string, so it logs beside the string arguments.
static jstring number(JNIEnv *env, const char *format, double value) {
    char buf[64];
    snprintf(buf, sizeof buf, format, value);
    return (*env)->NewStringUTF(env, buf);
}

#define ADS(name) Java_com_velsavio_ads_mads_MAdsAdsManagementWrapper_##name

JNIEXPORT void JNICALL Java_com_velsavio_ads_mads_MAdsSDKWrapper_onMediationInitialized(JNIEnv *env, jobject thiz) {
    log_strings(env, "onMediationInitialized", 0);
}

JNIEXPORT void JNICALL Java_com_velsavio_ads_mads_MAdsSDKWrapper_onMediationFailedToInitialize(JNIEnv *env, jobject thiz, jstring error) {
    log_strings(env, "onMediationFailedToInitialize", 1, error);
}

JNIEXPORT void JNICALL ADS(onAdLoaded)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement) {
    log_strings(env, "onAdLoaded", 5, number(env, "%.0f", format), adUnitId, requestId, network, placement);
}

JNIEXPORT void JNICALL ADS(onAdLoadFailed)(JNIEnv *env, jobject thiz, jint format, jstring requestId, jstring error) {
    log_strings(env, "onAdLoadFailed", 3, number(env, "%.0f", format), requestId, error);
}

JNIEXPORT void JNICALL ADS(onAdShown)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring entryPoint) {
    log_strings(env, "onAdShown", 6, number(env, "%.0f", format), adUnitId, requestId, network, placement, entryPoint);
}

JNIEXPORT void JNICALL ADS(onAdShowFailed)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring error, jstring entryPoint) {
    log_strings(env, "onAdShowFailed", 7, number(env, "%.0f", format), adUnitId, requestId, network, placement, error, entryPoint);
}

JNIEXPORT void JNICALL ADS(onAdClicked)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring entryPoint) {
    log_strings(env, "onAdClicked", 6, number(env, "%.0f", format), adUnitId, requestId, network, placement, entryPoint);
}

JNIEXPORT void JNICALL ADS(onAdImpressionRegistered)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring currency, jdouble revenue, jstring entryPoint) {
    log_strings(env, "onAdImpressionRegistered", 8, number(env, "%.0f", format), adUnitId, requestId, network, placement, currency, number(env, "%g", revenue), entryPoint);
}

JNIEXPORT void JNICALL ADS(onAdRewarded)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring entryPoint) {
    log_strings(env, "onAdRewarded", 6, number(env, "%.0f", format), adUnitId, requestId, network, placement, entryPoint);
}

JNIEXPORT void JNICALL ADS(onAdDismissed)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring entryPoint) {
    log_strings(env, "onAdDismissed", 6, number(env, "%.0f", format), adUnitId, requestId, network, placement, entryPoint);
}

JNIEXPORT void JNICALL ADS(onAdExpanded)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring entryPoint) {
    log_strings(env, "onAdExpanded", 6, number(env, "%.0f", format), adUnitId, requestId, network, placement, entryPoint);
}

JNIEXPORT void JNICALL ADS(onAdCollapsed)(JNIEnv *env, jobject thiz, jint format, jstring adUnitId, jstring requestId, jstring network, jstring placement, jstring entryPoint) {
    log_strings(env, "onAdCollapsed", 6, number(env, "%.0f", format), adUnitId, requestId, network, placement, entryPoint);
}

JNIEXPORT void JNICALL Java_com_velsavio_ads_clickreporting_GestureSignalTracker_onClick(JNIEnv *env, jclass c, jfloat x, jfloat y) {
    log_strings(env, "onClick", 2, number(env, "%g", x), number(env, "%g", y));
}

JNIEXPORT void JNICALL Java_com_velsavio_ads_clickreporting_UrlOpenSignalTracker_onInternalWebViewAppear(JNIEnv *env, jclass c) {
    log_strings(env, "onInternalWebViewAppear", 0);
}

JNIEXPORT void JNICALL Java_com_velsavio_ads_clickreporting_UrlOpenSignalTracker_onUrlOpen(JNIEnv *env, jclass c) {
    log_strings(env, "onUrlOpen", 0);
}
