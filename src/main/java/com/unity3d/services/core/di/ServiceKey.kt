package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * The key a service is registered and resolved under: its type, and a name that tells apart
 * services of one type ("io_dispatcher", "privacy.pb"); "" for the only one of its type.
 */
data class ServiceKey<T : Any>(
    val named: String,
    val type: KClass<T>,
)
