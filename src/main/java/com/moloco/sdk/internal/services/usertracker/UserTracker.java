/*
 * Answers the advertising id, read on the IO dispatcher, unless ad tracking is limited or the id
 * is null. Then it answers the id stored under APP_USER_ID, or makes a random UUID, stores it and
 * answers that, so later calls return the same id.
 */
package com.moloco.sdk.internal.services.usertracker;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.moloco.sdk.internal.services.SettingsStore;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Finds the id the SDK tracks the user by: the advertising id, or, when ad tracking is limited, an
 * id of this app's own made once and kept in the settings.
 */
public final class UserTracker {
    /**
     * Settings key for the app's own fallback id.
     */
    public static final String APP_USER_ID = "app_user_id";
    public final Context context;
    public final SettingsStore settingsStore;

    public UserTracker(Context context, SettingsStore settingsStore) {
        this.context = context;
        this.settingsStore = settingsStore;
    }

    /**
     * Answers the user id string; a failure to read the advertising info throws out of this call.
     */
    public Object loadUserData(Continuation continuation) {
        UserTrackerContinuation c;
        if (continuation instanceof UserTrackerContinuation && (((UserTrackerContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            c = (UserTrackerContinuation) continuation;
            // Clearing the high bit leaves the step a resumed call continues from.
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new UserTrackerContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.state) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                c.state = 1;
                // The advertising id is read off the main thread, as Play services requires.
                outcome = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, k) -> AdvertisingIdClient.getAdvertisingIdInfo(this.context), c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                ResultKt.throwOnFailure(outcome);
                AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) outcome;
                // The raw info is kept in the continuation beside the chosen id.
                c.userData = info;
                // Limited ad tracking discards the id even when one is present.
                c.userId = info.isLimitAdTrackingEnabled() ? null : info.getId();
                // Also true when tracking is allowed but the id is null.
                if (c.userId == null) {
                    String appUserId = this.settingsStore.getString(APP_USER_ID);
                    if (appUserId == null) {
                        // Made only when none is stored, then saved, so the id stays the same
                        // across calls.
                        appUserId = UUID.randomUUID().toString();
                        this.settingsStore.putString(APP_USER_ID, appUserId);
                    }
                    c.userId = appUserId;
                }
                return c.userId;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
