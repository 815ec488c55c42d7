// Stand-in for Compose's AndroidViewHolder under an obfuscated name.
package d2;

import android.content.Context;

public class n_2 extends interop.ViewHolder {
    public n_2(Context context) {
        super(context);
    }
}
