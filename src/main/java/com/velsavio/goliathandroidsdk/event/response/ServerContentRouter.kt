package com.velsavio.goliathandroidsdk.event.response

import com.velsavio.goliathandroidsdk.coroutines.DispatcherProvider
import com.velsavio.goliathandroidsdk.event.EventKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps the server content that came back with event deliveries and routes it to the listeners
 * subscribed to its type. "user_property" content is kept per user, every other type is shared.
 * Callers hold [lock] while they read or change the maps.
 */
class ServerContentRouter(dispatchers: DispatcherProvider) {
    class ServerContentSubscription(
        val listener: IServerContentListener,
        val type: String,
        val key: EventKey
    )

    /**
     * The contents of the latest routed response; dropped when the app goes to the background.
     */
    class ContentCache {
        val items: MutableList<ServerContent> = mutableListOf()
    }

    val lock = Any()

    val scope = CoroutineScope(dispatchers.background() + SupervisorJob())

    val userContents: MutableMap<String, MutableMap<String, ServerContent>> = mutableMapOf()

    val contentsByType: MutableMap<String, List<ServerContent>> = mutableMapOf()

    val subscriptionsByType: MutableMap<String, MutableSet<ServerContentSubscription>> = mutableMapOf()

    val subscriptionsByKey: MutableMap<EventKey, ServerContentSubscription> = mutableMapOf()

    val contentCache = ContentCache()

    fun notifyListener(listener: IServerContentListener, contents: Collection<ServerContent>) {
        listener.onServerContent(contents.toList())
    }

    /**
     * An init response replaces the user's stored "user_property" content instead of adding to it.
     */
    fun prepareContents(
        contentsByType: Map<String, List<ServerContent>>,
        isInitResponse: Boolean,
        userId: String
    ): Map<String, List<ServerContent>> {
        if (isInitResponse) {
            userContents[userId]?.clear()
        }
        return contentsByType
    }

    fun dispatchContents(preparedServerContent: Map<String, List<ServerContent>>) {
        preparedServerContent.forEach { (type, contents) ->
            subscriptionsByType[type]?.toList()?.forEach { notifyListener(it.listener, contents) }
        }
    }

    fun routeContents(preparedServerContent: Map<String, List<ServerContent>>, userId: String) {
        contentCache.items.clear()
        preparedServerContent.forEach { (type, contents) ->
            if (type == USER_PROPERTY) {
                val stored = userContents.getOrPut(userId) { mutableMapOf() }
                contents.forEach { stored[it.name] = it }
            } else {
                contentsByType[type] = contents
            }
            contentCache.items.addAll(contents)
        }
    }

    /**
     * The user changed: the "user_property" subscribers get the new user's stored content.
     */
    fun updateUserId(userId: String) {
        synchronized(lock) {
            val contents = userContents[userId]?.values ?: return
            if (contents.isEmpty()) return
            subscriptionsByType[USER_PROPERTY]?.toList()?.forEach { notifyListener(it.listener, contents) }
        }
    }

    fun onAppBackground() {
        synchronized(lock) {
            contentCache.items.clear()
        }
    }

    private companion object {
        const val USER_PROPERTY = "user_property"
    }
}
