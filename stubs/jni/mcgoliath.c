// Stand-in for the game's native library: the natives of MCGoliathWrapper (the Goliath bridge).
// Each logs its name and arguments under the log tag "engine".
#include "engine.h"
#include <stdio.h>

#define WRAPPER(name) Java_com_velsavio_mcgoliath_MCGoliathWrapper_##name

JNIEXPORT void JNICALL WRAPPER(sendMessagesMCGoliathWrapperAndroid)(JNIEnv *env, jclass c, jstring message) {
    log_strings(env, "sendMessagesMCGoliathWrapperAndroid", 1, message);
}

JNIEXPORT void JNICALL WRAPPER(startMCGoliathWrapperAndroid)(JNIEnv *env, jclass c) {
    engine_log(env, "startMCGoliathWrapperAndroid()");
}

JNIEXPORT void JNICALL WRAPPER(stopMCGoliathWrapperAndroid)(JNIEnv *env, jclass c) {
    engine_log(env, "stopMCGoliathWrapperAndroid()");
}

JNIEXPORT void JNICALL WRAPPER(transmissionFailureMCGoliathWrapperAndroid)(JNIEnv *env, jclass c, jint errorCode, jstring message) {
    char buf[8192];
    const char *m = message ? (*env)->GetStringUTFChars(env, message, NULL) : NULL;
    snprintf(buf, sizeof buf, "transmissionFailureMCGoliathWrapperAndroid(%d, %s)", (int) errorCode, m ? m : "null");
    if (m) (*env)->ReleaseStringUTFChars(env, message, m);
    engine_log(env, buf);
}

JNIEXPORT void JNICALL WRAPPER(transmissionSuccessMCGoliathWrapperAndroid)(JNIEnv *env, jclass c, jstring sessionId, jstring eventName) {
    log_strings(env, "transmissionSuccessMCGoliathWrapperAndroid", 2, sessionId, eventName);
}

JNIEXPORT void JNICALL WRAPPER(setNativeAutofillAdvertisingTrackingEnabled)(JNIEnv *env, jclass c, jboolean enabled) {
    engine_log(env, enabled ? "setNativeAutofillAdvertisingTrackingEnabled(true)" : "setNativeAutofillAdvertisingTrackingEnabled(false)");
}

JNIEXPORT void JNICALL WRAPPER(setNativeAutofillDeviceId)(JNIEnv *env, jclass c, jstring deviceId) {
    log_strings(env, "setNativeAutofillDeviceId", 1, deviceId);
}
