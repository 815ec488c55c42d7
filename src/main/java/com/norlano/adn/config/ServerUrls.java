/*
 * Holds the ad network's server addresses as static strings, filled by the static initializer with
 * built-in defaults and refreshed whenever configure receives a JSON object. The "skmde" key sets
 * the root for the config and base addresses, and the "skrde" key sets the root for all six
 * reporting addresses; a missing or empty key falls back to the built-in root. Getters only read
 * the current static values, so callers see whatever the last configure call produced.
 */
package com.norlano.adn.config;

import android.text.TextUtils;

import com.google.android.gms.internal.gtm.a_2;

import org.json.JSONObject;

public abstract class ServerUrls {
    public static String baseUrl, configUrl, reportUrl, installedReportUrl, feedbackReportUrl,
            sdkEventReportUrl, launchInitReportUrl, crashUploadUrl;

    static {
        // Calling configure with null sets every field from the defaults when the class loads,
        // before any getter can run.
        configure(null);
    }

    public static void configure(JSONObject config) {
        String skmde = config == null ? null : config.optString("skmde");
        if (TextUtils.isEmpty(skmde)) {
            skmde = "https://mi.adnet.example";
        }
        // Rebuilds only when no config address exists yet or the current one does not begin with
        // the chosen root; a root that prefixes the current address counts as unchanged.
        if (configUrl == null || !configUrl.startsWith(skmde)) {
            configUrl = a_2.h(skmde, "/v1/config");
            baseUrl = a_2.h(skmde, "");
        }
        String skrde = config == null ? null : config.optString("skrde");
        if (TextUtils.isEmpty(skrde)) {
            skrde = "https://report.adnet.example";
        }
        // Only reportUrl is checked, so when it already starts with the chosen root all six report
        // addresses are left as they are.
        if (reportUrl != null && reportUrl.startsWith(skrde)) {
            return;
        }
        reportUrl = a_2.h(skrde, "/v1/report");
        installedReportUrl = a_2.h(skrde, "/v1/app_installed_report");
        feedbackReportUrl = a_2.h(skrde, "/v1/ad_feedback_report");
        sdkEventReportUrl = a_2.h(skrde, "/v1/sdk_event_report");
        launchInitReportUrl = a_2.h(skrde, "/v1/sdk_launch_init_report");
        crashUploadUrl = a_2.h(skrde, "/v1/profile/crash/upload");
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getConfigUrl() {
        return configUrl;
    }

    public static String getInstalledReportUrl() {
        return installedReportUrl;
    }

    public static String getReportUrl() {
        return reportUrl;
    }

    /**
     * Returns the built-in default no matter what configure has set.
     */
    public static String getDefaultConfigUrl() {
        return "https://mi.adnet.example/v1/config";
    }

    public static String getCrashUploadUrl() {
        return crashUploadUrl;
    }

    public static String getFeedbackReportUrl() {
        return feedbackReportUrl;
    }

    public static String getLaunchInitReportUrl() {
        return launchInitReportUrl;
    }

    public static String getSdkEventReportUrl() {
        return sdkEventReportUrl;
    }
}
