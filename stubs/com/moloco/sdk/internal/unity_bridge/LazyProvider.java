// Stand-in for the Moloco SDK's merged lazy initializer the service locators build their services
// with; kind picks the service (7-29, as the locators number them).
package com.moloco.sdk.internal.unity_bridge;

import android.content.Context;

import com.moloco.sdk.Header;
import com.moloco.sdk.Session;
import com.moloco.sdk.SessionBuilder;
import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.internal.ilrd.provider.CacheManager;
import com.moloco.sdk.internal.ilrd.provider.ProviderSource;
import com.moloco.sdk.internal.services.NetworkService;
import com.moloco.sdk.internal.services.RenderCache;
import com.moloco.sdk.internal.services.SdkServices;
import com.moloco.sdk.internal.services.ServicesHolder;
import com.moloco.sdk.internal.services.SettingsStore;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.TransportQueue;
import com.moloco.sdk.internal.services.proto.ProtoEncoder;
import com.moloco.sdk.service_locator.SdkServiceLocator;
import com.moloco.sdk.service_locator.StorageServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import java.io.File;
import java.time.Clock;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

public final class LazyProvider implements Function0 {
    private final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    private static Context context() {
        return (Context) SdkServiceLocator.appContext$delegate.getValue();
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7: {
                SessionBuilder builder = Session.newBuilder();
                builder.setToken(UUID.randomUUID().toString());
                builder.setHeader(Header.getDefaultInstance());
                return builder.build();
            }
            case 8:
                return new SettingsStore(context(), "moloco_config");
            case 9:
                return new SdkServices(StorageServiceLocator.getStorage(), StorageServiceLocator.getNetwork());
            case 10:
                return new ErrorReportingService();
            case 11:
                return new Recorder();
            case 12:
            case 26:
                return new ServicesHolder(context());
            case 13:
                return new ProviderSource();
            case 14:
                return new StorageService(context());
            case 15:
                return new NetworkService(context());
            case 16:
                return new CacheManager();
            case 17:
                return new SettingsStore(context(), "moloco_settings");
            case 18:
                return new SettingsStore(context(), "moloco_session");
            case 19:
                return context().getResources().getDisplayMetrics();
            case 20:
                return Clock.systemUTC();
            case 21:
                try {
                    // The SDK is handed the context at init; here it is the running application.
                    return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 22:
                return Executors.newCachedThreadPool();
            case 23:
                return Dispatchers.getIO();
            case 24:
                return new MediaConfig(512 * 1024, true, 2.0);
            case 25:
                return new MediaCache(new File(context().getCacheDir(), "moloco_media"));
            case 27:
                return new ProtoEncoder();
            case 28:
                return new RenderCache();
            case 29:
                return new TransportQueue();
            default:
                throw new IllegalArgumentException("LazyProvider kind " + kind);
        }
    }
}
