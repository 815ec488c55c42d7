/*
 * Holds the options for one ad request as public final fields, filled from a fluent Builder. Each
 * Builder setter stores one value and returns the same builder so calls chain. build() copies the
 * builder's current values into a new AdConfig, so later setter calls do not change configs
 * already built. The extra map is passed by reference, not copied.
 */
package com.norlano.adn.ads;

import java.util.Map;

public class AdConfig {
  public final SoundState mute;
  public final int count;
  public final String token;
  public final Map<String, String> extra;
  public final ODCAdSize adSize;

  private AdConfig(Builder builder) {
    mute = Builder.getMute(builder);
    count = Builder.getCount(builder);
    token = Builder.getToken(builder);
    extra = Builder.getExtra(builder);
    adSize = Builder.getAdSize(builder);
  }

  public static class Builder {
    /**
     * An unset mute stays DEFAULT rather than null, while count, token, extra and adSize stay 0 or
     * null until set.
     */
    private SoundState mute = SoundState.DEFAULT;
    private int count;
    private String token;
    private Map<String, String> extra;
    private ODCAdSize adSize;

    /**
     * These static accessors are how the AdConfig constructor reads the builder's private state.
     */
    public static SoundState getMute(AdConfig.Builder builder) {
      return builder.mute;
    }

    public static int getCount(AdConfig.Builder builder) {
      return builder.count;
    }

    public static String getToken(AdConfig.Builder builder) {
      return builder.token;
    }

    public static Map<String, String> getExtra(AdConfig.Builder builder) {
      return builder.extra;
    }

    public static ODCAdSize getAdSize(AdConfig.Builder builder) {
      return builder.adSize;
    }

    public AdConfig.Builder mute(SoundState mute) {
      this.mute = mute;
      return this;
    }

    public AdConfig.Builder count(int count) {
      this.count = count;
      return this;
    }

    /**
     * The value set here is what AdConfig exposes as token.
     */
    public AdConfig.Builder payload(String token) {
      this.token = token;
      return this;
    }

    public AdConfig.Builder extra(Map<String, String> extra) {
      this.extra = extra;
      return this;
    }

    public AdConfig.Builder adSize(ODCAdSize adSize) {
      this.adSize = adSize;
      return this;
    }

    public AdConfig build() {
      return new AdConfig(this);
    }
  }

  public enum SoundState{
    MUTED,UNMUTED,DEFAULT
  }
}
