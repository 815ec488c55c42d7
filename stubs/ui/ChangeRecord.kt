// Stand-in for Compose UI's Modifier: an ordered chain of elements.
package ui

data class ChangeRecord(val elements: List<Any?>)
