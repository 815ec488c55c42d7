// Stand-in for a Ktor client plugin: key, prepare from its configuration, install.
package net.timeout;

import kotlin.jvm.functions.Function1;

import net.client.HttpClient;

public interface HttpClientPlugin {
    Object getKey();

    Object prepare(Function1<Object, kotlin.Unit> block);

    void install(Object plugin, HttpClient scope);
}
