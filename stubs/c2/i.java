// Stand-in for Compose's LayoutDirection under an obfuscated name.
package c2;

public enum i {
    Ltr, Rtl
}
