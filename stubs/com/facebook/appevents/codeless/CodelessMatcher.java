// Stand-in for the Facebook SDK's codeless matcher: counts its view-matching passes.
package com.facebook.appevents.codeless;

public final class CodelessMatcher {
    public int matches;

    public static void access$matchViews(CodelessMatcher matcher) {
        matcher.matches++;
    }
}
