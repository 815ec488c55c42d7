/*
 * Connects native code to the Goliath SDK through static methods only. Getters read device,
 * environment and session values straight from the SDK. Setters store the API and HMAC keys and
 * the user and session ids in static fields, and re-check after every change, so the pairs may
 * arrive in any order: setup runs once both keys are non-empty, and a session starts once both ids
 * are non-empty. SDK callbacks and async autofill results are turned into native calls, with
 * autofill values first queued onto Velsavio's main context.
 */
package com.velsavio.mcgoliath;

import com.velsavio.framework.AbstractActivityListener;
import com.velsavio.framework.Velsavio;
import com.velsavio.framework.ThreadingContext;
import com.velsavio.goliathandroidsdk.Goliath;
import com.velsavio.goliathandroidsdk.statemachine.AdvancedConfiguration;

import kotlin.Unit;

/**
 * The only state is the static fields below, shared by every caller and by the registered
 * callbacks.
 */
public class MCGoliathWrapper extends AbstractActivityListener {

    /* AUTOFILL ACCESS */
    public static String bundleId() {
        return Goliath.INSTANCE.getAutofill().bundleId();
    }
    public static String clientGameVersion() {
        return Goliath.INSTANCE.getAutofill().clientGameVersion();
    }
    public static String deviceArchitecture() {
        return Goliath.INSTANCE.getAutofill().deviceArchitecture();
    }
    public static String deviceLanguage() {
        return Goliath.INSTANCE.getAutofill().deviceLanguage();
    }
    public static String deviceName() {
        return Goliath.INSTANCE.getAutofill().deviceName();
    }
    public static int deviceNrCores() {
        return Goliath.INSTANCE.getAutofill().deviceNrCores();
    }
    public static long deviceRam() {
        return Goliath.INSTANCE.getAutofill().deviceRam();
    }
    public static String deviceType() {
        return Goliath.INSTANCE.getAutofill().deviceType();
    }
    public static String osVersion() {
        return Goliath.INSTANCE.getAutofill().osVersion();
    }
    public static String platform() {
        return Goliath.INSTANCE.getAutofill().platform();
    }
    public static int displayHeight() {
        // The cast narrows whatever numeric type the SDK returns to an int.
        return (int) Goliath.INSTANCE.getAutofill().deviceDisplayHeight();
    }
    public static int displayWidth() {
        return (int) Goliath.INSTANCE.getAutofill().deviceDisplayWidth();
    }
    public static String timezone() {
        return Goliath.INSTANCE.getAutofill().timezone();
    }
    public static String vendorId() {
        return Goliath.INSTANCE.getAutofill().vendorId();
    }

    /* EVENTS CALLBACKS */
    public static void addOnStartCallback() {
        // Until this or goOnline runs, isOnline keeps returning false, because only handleOnStart
        // sets the flag.
        Goliath.INSTANCE.setOnStartCallback(MCGoliathWrapper::handleOnStart);
    }

    public static void addOnStopCallback() {
        Goliath.INSTANCE.setOnStopCallback(MCGoliathWrapper::handleOnStop);
    }

    public static void addTransmissionFailureCallback() {
        Goliath.INSTANCE.setOnTransmissionFailureCallback(MCGoliathWrapper::handleTransmissionFailure);
    }

    public static void addTransmissionSuccessCallback() {
        Goliath.INSTANCE.setOnTransmissionSuccessCallback(MCGoliathWrapper::handleTransmissionSuccess);
    }

    /* MISC */
    public static String getApiKey() {
        return Goliath.INSTANCE.getEnvironmentProperties().getApiKey();
    }

    public static String getHmacKey() {
        return Goliath.INSTANCE.getEnvironmentProperties().getHmacKey();
    }

    public static String getSessionId() {
        return Goliath.INSTANCE.getSessionId();
    }

    public static String getUserId() {
        return Goliath.INSTANCE.getUserId();
    }

    public static boolean isAdvertisingInitialized() {
        return true;
    }

    public static void addEventNameToVipList(String eventName) {
        Goliath.INSTANCE.addEventNameToVipList(eventName);
    }

    public static void sendEvent(String eventName, String eventData) {
        Goliath.INSTANCE.sendEvent(eventName, eventData);
    }

    /* AUTOFILL SETTERS */
    public static void advertisingTrackingEnabled() {
        // Returns at once with no value. The answer arrives later through
        // handleAdvertisingTracking, which queues the native update on the main context.
        Goliath.INSTANCE.getAutofill().advertisingTrackingEnabledAsync(MCGoliathWrapper::handleAdvertisingTracking);
    }

    public static void deviceId() {
        // Also refreshes the advertising tracking flag before fetching the device id
        MCGoliathWrapper.advertisingTrackingEnabled();
        // This request and the tracking request are both asynchronous. Nothing here orders which
        // result reaches native code first.
        Goliath.INSTANCE.getAutofill().deviceIdAsync(MCGoliathWrapper::handleDeviceId);
    }

    public static boolean isOnline() {
        // Reads the flag that handleOnStart sets and handleOnStop clears.
        return s_isOnline;
    }

    private static native void sendMessagesMCGoliathWrapperAndroid(String message);

    /// SETTERS ///
    public static void setApiKey(String apiKey) {
        s_apiKey = apiKey;
        // For example, setApiKey("a") while the HMAC key is still "" does nothing. A later
        // setHmacKey("b") then runs setup with both keys.
        maybeSetupGoliath();
    }
    public static void setHmacKey(String hmacKey) {
        s_hmacKey = hmacKey;
        maybeSetupGoliath();
    }
    public static void setSessionId(String sessionId) {
        s_sessionId = sessionId;
        maybeUpdateGoliathUserAndSession();
    }
    public static void setUserId(String userId) {
        s_userId = userId;
        maybeUpdateGoliathUserAndSession();
    }

    public static void maybeSetupGoliath() {
        // Putting the literal first keeps these comparisons from throwing when a field holds null.
        if (!"".equals(s_apiKey) && !"".equals(s_hmacKey)) {
            final Goliath.EnvironmentProperties properties = new Goliath.EnvironmentProperties(s_apiKey, s_hmacKey);
            // The current activity is fetched from Velsavio at setup time, not stored.
            final AdvancedConfiguration config = new AdvancedConfiguration(properties, Velsavio.getActivity());
            Goliath.INSTANCE.setup(config);
            // Server responses are passed unchanged to native code through handleMessages.
            Goliath.INSTANCE.setServerResponsesCallback(MCGoliathWrapper::handleMessages);
            // Ids that were set before both keys existed are applied here, so they are not lost
            // when setup happens late.
            maybeUpdateGoliathUserAndSession();
        }
    }

    public static void maybeUpdateGoliathUserAndSession() {
        if (!"".equals(s_userId) && !"".equals(s_sessionId)) {
            // Runs again whenever either id changes while the other is non-empty. For example,
            // setting a new session id starts a session with the current user id and the new
            // session id.
            Goliath.INSTANCE.startSession(s_userId, s_sessionId);
        }
    }

    /**
     * Lets callers push a JSON string down the same native path that server responses take.
     */
    public static Unit forwardMessages(String messageJson) {
        return handleMessages(messageJson);
    }

    public static void setAutofillAdvertisingTrackingEnabled(boolean advertisingTrackingEnabled) {
        // The native call is handed to Velsavio's main-context queue instead of running on the
        // caller's thread, so it runs later, not inside this method.
        Velsavio.queueEvent(ThreadingContext.Main, new Runnable(){
            @Override
            public void run(){
                setNativeAutofillAdvertisingTrackingEnabled(advertisingTrackingEnabled);
            }
        });
    }
    /**
     * The parameter is final so the anonymous Runnable can capture it.
     */
    public static void setAutofillDeviceId(final String deviceId) {
        Velsavio.queueEvent(ThreadingContext.Main, new Runnable(){
            @Override
            public void run(){
                setNativeAutofillDeviceId(deviceId);
            }
        });
    }

    /**
     * These public methods wrap the private handlers, so callers can trigger the same native
     * updates directly.
     */
    public static Unit applyAdvertisingTracking(Boolean isEnabled) {
        return handleAdvertisingTracking(isEnabled);
    }

    public static Unit applyDeviceId(String deviceId) {
        return handleDeviceId(deviceId);
    }

    private static native void startMCGoliathWrapperAndroid();
    private static native void stopMCGoliathWrapperAndroid();
    private static native void transmissionFailureMCGoliathWrapperAndroid(int errorCode, String message);
    private static native void transmissionSuccessMCGoliathWrapperAndroid(String sessionId, String eventName);
        private static native void setNativeAutofillAdvertisingTrackingEnabled(boolean advertisingTrackingEnabled);
        private static native void setNativeAutofillDeviceId(String deviceId);

    /// VARIABLES ///
    static boolean s_isOnline = false;

    /**
     * An empty string means "not set". Every readiness check compares against "".
     */
    static String s_apiKey = "";
    static String s_hmacKey = "";
    static String s_sessionId = "";
    static String s_userId = "";

    /// HANDLERS ///
    private static Unit handleOnStart() {
        // The flag is set before the native start call, so native code that checks isOnline during
        // that call already sees true.
        s_isOnline = true;
        startMCGoliathWrapperAndroid();
        return Unit.INSTANCE;
    }

    public static Unit goOnline() {
        return handleOnStart();
    }

    private static Unit handleOnStop() {
        // The native stop call runs before the flag is cleared, so isOnline still returns true
        // while native code handles the stop.
        stopMCGoliathWrapperAndroid();
        s_isOnline = false;
        return Unit.INSTANCE;
    }

    public static Unit goOffline() {
        return handleOnStop();
    }

    private static Unit handleTransmissionFailure(Integer errorCode, String message) {
        // errorCode is unboxed to int for the native call, so a null errorCode throws
        // NullPointerException.
        transmissionFailureMCGoliathWrapperAndroid(errorCode, message);
        return Unit.INSTANCE;
    }
    public static Unit reportTransmissionFailure(Integer errorCode, String message) {
        return handleTransmissionFailure(errorCode, message);
    }

    private static Unit handleTransmissionSuccess(String sessionId, String eventName) {
        transmissionSuccessMCGoliathWrapperAndroid(sessionId, eventName);
        return Unit.INSTANCE;
    }

    public static Unit reportTransmissionSuccess(String sessionId, String eventName) {
        return handleTransmissionSuccess(sessionId, eventName);
    }

    private static Unit handleAdvertisingTracking(Boolean isEnabled) {
        // isEnabled is unboxed for the boolean parameter, so a null value throws
        // NullPointerException before anything is queued.
        setAutofillAdvertisingTrackingEnabled(isEnabled);
        return Unit.INSTANCE;
    }

    private static Unit handleDeviceId(String deviceId) {
        setAutofillDeviceId(deviceId);
        return Unit.INSTANCE;
    }

    /**
     * Every handler returns Unit.INSTANCE so it fits the Unit-returning callback shape that the
     * SDK setters and the public wrappers use.
     */
    private static Unit handleMessages(String messagesJson) {
        sendMessagesMCGoliathWrapperAndroid(messagesJson);
        return Unit.INSTANCE;
    }

}
