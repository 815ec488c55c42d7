/*
 * Immutable width and height pair with value equality, plus shared constants for no size and for
 * the phone and tablet banner sizes.
 */
package com.norlano.adn.ads;

public final class ODCAdSize {
  public static final ODCAdSize UNSPECIFIED = new ODCAdSize(0, 0);

  public static final ODCAdSize BANNER = new ODCAdSize(320, 50);
  public static final ODCAdSize BANNER_TABLET = new ODCAdSize(728, 90);

  private final int mWidth;
  private final int mHeight;

  public ODCAdSize(int width, int height) {
    mWidth = width;
    mHeight = height;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof ODCAdSize)) {
      return false;
    }

    ODCAdSize adSize = (ODCAdSize) obj;
    // Only the dimensions are compared, so new ODCAdSize(320, 50) equals BANNER.
    return mWidth == adSize.getWidth() && mHeight == adSize.getHeight();
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal sizes hash alike. For example, 320x50 gives
    // 31*320+50 = 9970.
    return 31 * mWidth + mHeight;
  }

  public int getHeight() {
    return mHeight;
  }

  public int getWidth() {
    return mWidth;
  }

  @Override
  public String toString() {
    return "AdSize{" + "width=" + mWidth + ", height=" + mHeight + '}';
  }
}
