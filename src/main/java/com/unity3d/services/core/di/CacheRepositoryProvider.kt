/*
 * Assembles the CacheRepository by resolving nine services from the registry and passing them, in
 * constructor order, to AndroidCacheRepository. Each lookup uses a ServiceKey that pairs a name
 * with a class, and every invoke builds a new repository from whatever the registry returns at
 * that moment.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.GetCacheDirectory
import com.unity3d.ads.core.domain.work.DownloadPriorityQueue
import com.unity3d.services.core.network.domain.CleanupDirectory

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds only the registry, so no dependency is looked up at construction; the lookups all happen
 * when invoke runs, and the needed services only have to be resolvable by then.
 */
internal class CacheRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<CacheRepository> {
    override fun invoke(): CacheRepository {
        // Arguments are positional. The "local" and "remote" CacheDataSource lookups share one
        // type and differ only in their names, so swapping those two lines would still compile but
        // would give each parameter the other source.
        return AndroidCacheRepository(
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", GetCacheDirectory::class)),
            registry.resolveService(ServiceKey("local", CacheDataSource::class)),
            registry.resolveService(ServiceKey("remote", CacheDataSource::class)),
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", CleanupDirectory::class)),
            registry.resolveService(ServiceKey("", DownloadPriorityQueue::class)),
            registry.resolveService(ServiceKey("", CreateFile::class))
        )
    }
}
