// Stand-in for Compose UI's BiasAlignment (compose's Alignment): horizontal and vertical bias from
// -1 to 1.
package ui

data class Alignment(val horizontalBias: Float, val verticalBias: Float)
