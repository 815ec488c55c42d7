// Stand-in for Compose UI's LayoutDirection.
package unit

enum class LayoutDirection { Ltr, Rtl }
