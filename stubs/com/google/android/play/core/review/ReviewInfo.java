// Stand-in for Play in-app review: the token of one requested review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    final long requestedAt;

    ReviewInfo(long requestedAt) {
        this.requestedAt = requestedAt;
    }
}
