/*
 * Builds the real service registry from the module under Robolectric and checks its wiring by
 * resolving keys and by reflection. The application context is set before the registry is
 * initialized. The first test resolves every key and finds the singles by resolving each key
 * twice. It then checks that every field of the project's own services is non-null and, where only
 * one single has a given class, holds that instance. The second test follows named keys into
 * particular services to confirm each one receives the data source or policy registered under that
 * name.
 */
package com.unity3d.services.core.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.repository.AndroidCacheRepository;
import com.unity3d.ads.core.data.repository.AndroidSessionRepository;
import com.unity3d.ads.core.data.repository.CacheRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.AndroidGetAdRequestPolicy;
import com.unity3d.ads.core.domain.AndroidLoad;
import com.unity3d.ads.core.domain.GetOtherRequestPolicy;
import com.unity3d.ads.core.domain.Load;
import com.unity3d.ads.core.domain.scar.HandleAndroidGetTokenRequest;
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest;
import com.unity3d.services.core.domain.task.InitializeStateComplete;
import com.unity3d.services.core.properties.ClientProperties;

import datastore.ProtoDataStore;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicesRegistryTest {
    /**
     * Rebuilt by setUp before every test, so no resolved instance carries over from one test to
     * the next.
     */
    private ServicesRegistry registry;

    /**
     * Converts a Java class to the Kotlin class a key holds, so these Java tests can build the
     * same keys the module registers.
     */
    private static <T> ServiceKey<T> key(String named, Class<T> type) {
        return new ServiceKey<>(named, JvmClassMappingKt.getKotlinClass(type));
    }

    @Before
    public void setUp() {
        // Set before initialize so that any provider reading the application context through
        // ClientProperties finds one.
        ClientProperties.setApplicationContext(RuntimeEnvironment.getApplication());
        registry = ServiceProvider.INSTANCE.initialize(new UnityAdsModule());
    }

    @Test
    public void j34_everyRegisteredServiceResolvesHoldingWhatItsProviderPassed() throws Exception {
        // Singles give one instance per key; where only one single has a class, every service
        // holding an object of that class must hold that very instance.
        Object ambiguous = new Object();
        // Each runtime class maps to its single instance, or to the ambiguous marker once two
        // different singles share it; e.g. singles A then B of one class merge to ambiguous, and a
        // third C stays ambiguous because ambiguous != C.
        Map<Class<?>, Object> singleByClass = new HashMap<>();
        // Keyed by identity so distinct services that compare equal keep separate entries; the
        // value is the key, used in failure messages.
        Map<Object, Object> services = new IdentityHashMap<>();
        for (ServiceKey<?> key : registry.getKeys()) {
            Object service = registry.resolveService(key);
            // The key's type is a Kotlin class, so it is turned back into a Java class to test the
            // instance.
            assertTrue(key.toString(), JvmClassMappingKt.getJavaClass(key.getType()).isInstance(service));
            services.put(service, key);
            // Getting the very same object from a second resolve marks a single; a service that is
            // new on each resolve is left out of the map.
            if (service == registry.resolveService(key)) {
                singleByClass.merge(service.getClass(), service, (a, b) -> a == b ? a : ambiguous);
            }
        }
        // Exact count, so adding or removing any registration requires updating this number.
        assertEquals(132 + 35, registry.getKeys().size()); // the providers, then what none builds
        for (Object service : services.keySet()) {
            // Only the project's own classes are inspected; fields of library objects are not
            // checked.
            if (!service.getClass().getName().startsWith("com.unity3d.")) continue;
            for (Field field : service.getClass().getDeclaredFields()) {
                // Needed because the fields are mostly private.
                field.setAccessible(true);
                Object held = field.get(service);
                String where = services.get(service) + "." + field.getName();
                assertTrue(where, held != null);
                Object single = singleByClass.get(held.getClass());
                // Ambiguous classes are skipped, since a field of such a class may rightly hold
                // any of several singles.
                if (single != null && single != ambiguous) assertSame(where, single, held);
            }
        }
        // Resolving a type with no registration throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> registry.resolveService(key("", Field.class)));
    }

    @Test
    public void j34_namedServicesReachTheirResolvers() {
        // Cast to the Android implementations so their getters expose what the provider injected.
        AndroidLoad load = (AndroidLoad) registry.resolveService(key("", Load.class));
        assertTrue(load.getGetRequestPolicy() instanceof AndroidGetAdRequestPolicy);
        HandleAndroidGetTokenRequest token =
                (HandleAndroidGetTokenRequest) registry.resolveService(key("", HandleGetTokenRequest.class));
        assertTrue(token.getGetRequestPolicy() instanceof GetOtherRequestPolicy);

        AndroidSessionRepository session =
                (AndroidSessionRepository) registry.resolveService(key("", SessionRepository.class));
        // Identity, not equality: each named data source must be the very instance registered
        // under that name.
        assertSame(registry.resolveService(key("gateway_cache.pb", ByteStringDataSource.class)),
                session.getGatewayCacheDataSource());
        assertSame(registry.resolveService(key("privacy.pb", ByteStringDataSource.class)),
                session.getPrivacyDataSource());
        assertSame(registry.resolveService(key("privacy_fsm.pb", ByteStringDataSource.class)),
                session.getPrivacyFsmDataSource());
        ProtoDataStore nativeConfiguration =
                registry.resolveService(key("native_configuration.pb", ProtoDataStore.class));
        // The session's data source must wrap the store registered under this name, and
        // InitializeStateComplete must share that same store.
        assertSame(nativeConfiguration, session.getNativeConfigurationDataSource().getDataStore());
        assertEquals("native_configuration.pb", nativeConfiguration.getFile().getName());
        InitializeStateComplete complete = registry.resolveService(key("", InitializeStateComplete.class));
        assertSame(nativeConfiguration, complete.getNativeConfigurationDataStore());

        AndroidCacheRepository cache = (AndroidCacheRepository) registry.resolveService(key("", CacheRepository.class));
        // The local and remote cache sources must be distinct objects, and the local one must be
        // the registration named "local".
        assertNotSame(cache.getLocalCacheDataSource(), cache.getRemoteCacheDataSource());
        assertSame(registry.resolveService(key("local", com.unity3d.ads.core.data.datasource.CacheDataSource.class)),
                cache.getLocalCacheDataSource());
    }
}
