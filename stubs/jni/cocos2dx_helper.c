// Stand-in for the cocos2d-x engine's natives of Cocos2dxHelper: logs what the engine receives.
#include <stdio.h>
#include <string.h>
#include "engine.h"

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxHelper_nativeSetEditTextDialogResult(JNIEnv *env, jclass c, jbyteArray bytes) {
    char text[512];
    jsize n = bytes ? (*env)->GetArrayLength(env, bytes) : 0;
    int max = (int) sizeof(text) - 40;
    if (n > max) n = max;
    int len = snprintf(text, sizeof(text), "nativeSetEditTextDialogResult(");
    if (n > 0) (*env)->GetByteArrayRegion(env, bytes, 0, n, (jbyte *) (text + len));
    snprintf(text + len + n, sizeof(text) - len - n, ")");
    engine_log(env, text);
}
