/*
 * Lists ad formats, each with a numeric type and a text label, and maps strings or ints back to a
 * format, giving UNKNOWN for any input that does not match. getSize derives the display size from
 * the format and picks the banner size by whether the device is a tablet.
 */
package com.norlano.adn.ads;

import android.text.TextUtils;

import com.norlano.adn.util.TabletChecker;

public enum ODCAdFormat {
  UNKNOWN(0,"unknown"),
  REWARDED(1,"REWARDED"),
  INTERSTITIAL(2,"INTERSTITIAL"),
  BANNER(3,"BANNER"),
  MREC(4,"MREC");

  public final int type;
  public final String label;

  ODCAdFormat(int type, String label){
    this.type = type;
    this.label = label;
  }

  /**
   * Matching is exact and case-sensitive against the uppercase labels. Null or empty input returns
   * UNKNOWN before the switch, which would throw on null. For example, "banner" gives UNKNOWN and
   * "BANNER" gives BANNER.
   */
  public static ODCAdFormat formatFromString(String adFormatStr){

    if(TextUtils.isEmpty(adFormatStr)){
      return UNKNOWN;
    }

    switch (adFormatStr){
      case Constants.REWARDED_LABEL: return REWARDED;
      case Constants.BANNER_LABEL: return BANNER;
      case Constants.INTERSTITIAL_LABEL: return INTERSTITIAL;
      case Constants.MREC_LABEL: return MREC;
      default: return UNKNOWN;
    }
  }

  /**
   * Scans values() in order. For example, 4 gives MREC, while 5 or -1 falls through to UNKNOWN.
   */
  public static ODCAdFormat fromInt(int type){
    for(ODCAdFormat adFormat : ODCAdFormat.values()){
      if(adFormat.type == type){
        return adFormat;
      }
    }
    return ODCAdFormat.UNKNOWN;
  }

  public static class Constants{

    private Constants(){}

    public static final String UNKNOWN = "unknown";
    public static final String REWARDED_LABEL = "REWARDED";
    public static final String INTERSTITIAL_LABEL = "INTERSTITIAL";
    public static final String BANNER_LABEL = "BANNER";
    public static final String MREC_LABEL = "MREC";
  }

  /**
   * BANNER gives 728x90 on a tablet and 320x50 otherwise. MREC gives a new 300x250 instance on
   * each call, which still equals any other 300x250 through ODCAdSize.equals. Every other format
   * gives 0x0.
   */
  public ODCAdSize getSize(){
    if(this == ODCAdFormat.BANNER){
      if(TabletChecker.isTablet()){
        return ODCAdSize.BANNER_TABLET;
      }
      else{
        return ODCAdSize.BANNER;
      }
    } else if(this == ODCAdFormat.MREC){
      return new ODCAdSize(300, 250);
    }
    return ODCAdSize.UNSPECIFIED;
  }

  @Override
  public String toString() {
    return "ODCAdFormat{" +
            "label='" + label + '\'' +
            '}';
  }
}
