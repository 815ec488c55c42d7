// Stand-in for androidx ViewPager under its obfuscated name: a view group of pages.
package androidx.viewpager.widget

import android.content.Context
import android.widget.FrameLayout

class m_2(context: Context) : FrameLayout(context)
