// Stand-in for Compose UI's Density: pixels per dp.
package unit

data class Density(val density: Float)
