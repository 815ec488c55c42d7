// Stand-in for AppCompat's SearchView: only its text field, which shows the soft keyboard when asked (f).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * AppCompat's SearchView is a LinearLayoutCompat view; this one is no view at all.
 */
public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean f;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
