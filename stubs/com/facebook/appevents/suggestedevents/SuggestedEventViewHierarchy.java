// Stand-in for the Facebook SDK's view-hierarchy walker: clickable views and their text.
package com.facebook.appevents.suggestedevents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedEventViewHierarchy {
    public static List<View> getAllClickableViews(View view) {
        List<View> views = new ArrayList<>();
        // Every clickable view counts here; the SDK first skips inputs such as EditText, Switch
        // and Spinner, with their subtrees.
        if (view.isClickable()) views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) views.addAll(getAllClickableViews(group.getChildAt(i)));
        }
        return views;
    }

    public static String getTextOfViewRecursively(View view) {
        if (view instanceof TextView) return String.valueOf(((TextView) view).getText());
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = getTextOfViewRecursively(group.getChildAt(i));
                if (!child.isEmpty()) text.append(text.length() == 0 ? "" : " ").append(child);
            }
        }
        return text.toString();
    }
}
