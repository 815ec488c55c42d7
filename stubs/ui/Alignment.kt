// Stand-in for compose's Alignment: horizontal and vertical bias.
package ui

data class Alignment(val horizontalBias: Float, val verticalBias: Float)
