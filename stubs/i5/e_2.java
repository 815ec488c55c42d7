// Stand-in for a view holder under an obfuscated name: a is its view.
package i5;

import android.view.View;

public class e_2 {
    public final View a;

    public e_2(View view) {
        this.a = view;
    }
}
