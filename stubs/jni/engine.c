// Stand-in for the game's native library (cocos2d-x JS engine): every native the Java side calls
// logs its name and arguments through android.util.Log under the tag "engine".
#include "engine.h"
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

void engine_log(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "engine");
    jstring msg = (*env)->NewStringUTF(env, text);
    (*env)->CallStaticIntMethod(env, log, i, tag, msg);
}

// Logs "name(arg, arg, ...)" for string arguments.
void log_strings(JNIEnv *env, const char *name, int count, ...) {
    char buf[8192];
    size_t used = snprintf(buf, sizeof buf, "%s(", name);
    va_list args;
    va_start(args, count);
    for (int k = 0; k < count; k++) {
        jstring s = va_arg(args, jstring);
        const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
        if (used < sizeof buf) used += snprintf(buf + used, sizeof buf - used, "%s%s", k ? ", " : "", c ? c : "null");
        if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    }
    va_end(args);
    if (used < sizeof buf) snprintf(buf + used, sizeof buf - used, ")");
    engine_log(env, buf);
}

JNIEXPORT void JNICALL Java_org_ralnevo_lib_core_ralnevo_dispatchAppEvent(JNIEnv *env, jclass c, jstring name) {
    log_strings(env, "dispatchAppEvent", 1, name);
}

JNIEXPORT void JNICALL Java_org_ralnevo_lib_core_ralnevo_performRalnevoActionOnCocosThread(JNIEnv *env, jclass c, jstring category, jstring name, jstring params) {
    log_strings(env, "performRalnevoActionOnCocosThread", 3, category, name, params);
}

JNIEXPORT void JNICALL Java_org_ralnevo_lib_core_ralnevo_nativeRaiseRalneVoEvent(JNIEnv *env, jclass c, jstring category, jstring name, jstring params) {
    log_strings(env, "nativeRaiseRalneVoEvent", 3, category, name, params);
}
