/*
 * Immutable pair of a numeric error code and a message describing why an ad failed. The constants
 * name codes 1 to 6 for known failure kinds.
 */
package com.norlano.adn.ads;

import androidx.annotation.NonNull;

public class ODCAdError {
  public static final int ERROR_CODE_NO_FILL = 1;
  public static final int ERROR_CODE_NETWORK_ERROR = 2;
  public static final int ERROR_CODE_AD_SERVER_ERROR = 3;
  public static final int ERROR_CODE_INTERNAL_ERROR = 4;
  public static final int ERROR_CODE_DISPLAY_ERROR = 5;
  public static final int ERROR_CODE_COMPLIANCE = 6;

  private final int mErrorCode;
  private final String mErrorMsg;

  /**
   * The code is stored as given, and nothing checks that it is one of the constants above.
   */
  public ODCAdError(int errorCode, String errorMsg) {
    mErrorCode = errorCode;
    mErrorMsg = errorMsg;
  }

  public int getErrorCode() {
    return mErrorCode;
  }

  public String getErrorMsg() {
    return mErrorMsg;
  }

  @NonNull
  @Override
  public String toString() {
    return "ODCAdError{" + "errorCode=" + mErrorCode + ", errorMsg='" + mErrorMsg + '\'' + '}';
  }
}
