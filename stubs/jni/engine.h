// Stand-in for the game's native library: the shared logger of the native stand-ins.
#ifndef ENGINE_H
#define ENGINE_H
#include <jni.h>

// Logs text through android.util.Log under the tag "engine".
void engine_log(JNIEnv *env, const char *text);
// Logs "name(arg, arg, ...)" for count jstring arguments.
void log_strings(JNIEnv *env, const char *name, int count, ...);

#endif
