// Stand-in for the AppLovin MAX SDK's initialisation configuration and its builder.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final List<String> adUnitIds;
    private final String mediationProvider;
    private final List<String> testDeviceAdvertisingIds;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        sdkKey = builder.sdkKey;
        adUnitIds = Collections.unmodifiableList(new ArrayList<>(builder.adUnitIds));
        mediationProvider = builder.mediationProvider;
        testDeviceAdvertisingIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceAdvertisingIds));
    }

    /**
     * This takes no Context, unlike the AppLovin MAX SDK's builder(sdkKey, context).
     */
    public static Builder builder(String sdkKey) {
        return new Builder(sdkKey);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public List<String> getAdUnitIds() {
        return adUnitIds;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public List<String> getTestDeviceAdvertisingIds() {
        return testDeviceAdvertisingIds;
    }

    public static class Builder {
        private final String sdkKey;
        private List<String> adUnitIds = new ArrayList<>();
        private String mediationProvider;
        private List<String> testDeviceAdvertisingIds = new ArrayList<>();

        private Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setAdUnitIds(List<String> adUnitIds) {
            this.adUnitIds = adUnitIds;
            return this;
        }

        public Builder setMediationProvider(String mediationProvider) {
            this.mediationProvider = mediationProvider;
            return this;
        }

        public Builder setTestDeviceAdvertisingIds(List<String> testDeviceAdvertisingIds) {
            this.testDeviceAdvertisingIds = testDeviceAdvertisingIds;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
