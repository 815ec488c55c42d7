/*
 * Describes a loaded ad by its format, size, ad unit id and revenue, and prints those four values
 * from the abstract getters. NoAd is the form that carries only a format and an ad unit id.
 */
package com.norlano.adn.ads;

import androidx.annotation.NonNull;

public abstract class ODCAd {

  public abstract ODCAdFormat getFormat();

  public abstract ODCAdSize getSize();

  public abstract String getAdUnitId();

  public abstract double getRevenue();

  @NonNull
  @Override
  public String toString() {
    // The text is built from the getters, so each subclass's values appear without overriding this
    // method.
    return "ODCAd{"
            + "format="
            + getFormat()
            + ", size="
            + getSize()
            + ", adUnitId='"
            + getAdUnitId()
            + '\''
            + ", revenue="
            + getRevenue()
            + '}';
  }

  /**
   * Stands for the absence of an ad: revenue is always 0 and size is always UNSPECIFIED (0x0),
   * whatever format is passed in.
   */
  public static class NoAd extends ODCAd {

    private final String mAdUnitId;
    private final ODCAdFormat mAdFormat;

    public NoAd(ODCAdFormat adFormat, String adUnitId) {
      mAdUnitId = adUnitId;
      mAdFormat = adFormat;
    }

    @Override
    public String getAdUnitId() {
      return mAdUnitId;
    }

    @Override
    public ODCAdFormat getFormat() {
      return mAdFormat;
    }

    @Override
    public double getRevenue() {
      return 0;
    }

    @Override
    public ODCAdSize getSize() {
      return ODCAdSize.UNSPECIFIED;
    }
  }
}
