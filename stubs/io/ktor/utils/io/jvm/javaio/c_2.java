// Stand-in for Ktor's blocking adapter under an obfuscated name: b is its continuation.
package io.ktor.utils.io.jvm.javaio;

public class c_2 {
    public kotlin.coroutines.Continuation<Object> b;
}
