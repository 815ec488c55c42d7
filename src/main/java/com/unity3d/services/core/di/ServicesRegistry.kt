/*
 * Each ServiceKey maps to a zero-argument provider in a ConcurrentHashMap. Registering stores the
 * provider, and resolveService calls it and casts the result to the key's type.
 */
package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds each service's provider under its [ServiceKey] and builds the service from that provider
 * when it is resolved. A single is built on its first resolve and kept; a factory builds a new
 * service on every resolve.
 */
class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey<*>, () -> Any>()

    /** The keys registered so far. */
    val keys: Set<ServiceKey<*>>
        get() = services.keys

    fun <T : Any> single(key: ServiceKey<T>, provider: () -> T) {
        // Kotlin's lazy uses its synchronized mode by default, so provider runs at most once even
        // under concurrent resolves. If provider throws, nothing is cached and the next resolve
        // tries again.
        val instance = lazy(provider)
        services[key] = { instance.value }
    }

    fun <T : Any> factory(key: ServiceKey<T>, provider: () -> T) {
        // Registering a key again replaces its earlier provider, whether that was a single or a
        // factory.
        services[key] = provider
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolveService(key: ServiceKey<T>): T {
        val provider = services[key]
            ?: throw IllegalStateException("No service registered under $key")
        // The cast is unchecked because of type erasure, so a type mismatch shows up as a
        // ClassCastException at the caller that uses the value.
        return provider() as T
    }
}
