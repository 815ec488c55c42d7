// Stand-in for a polynomial over a Galois field, coefficients highest degree first, leading zeros
// dropped (the zero polynomial is [0]).
package reedsolomon

class GaloisPoly(@JvmField val field: GaloisField?, coefficients: IntArray) {
    @JvmField val coefficients: IntArray

    init {
        var first = 0
        while (first < coefficients.size - 1 && coefficients[first] == 0) first++
        this.coefficients = if (first == 0) coefficients else coefficients.copyOfRange(first, coefficients.size)
    }

    fun degree(): Int = coefficients.size - 1

    /** Addition and subtraction are both XOR in a field of characteristic 2. */
    fun addOrSubtract(other: GaloisPoly): GaloisPoly {
        if (coefficients[0] == 0) return other
        if (other.coefficients[0] == 0) return this
        val longer = if (coefficients.size >= other.coefficients.size) coefficients else other.coefficients
        val shorter = if (longer === coefficients) other.coefficients else coefficients
        val sum = longer.copyOf()
        val offset = longer.size - shorter.size
        for (i in shorter.indices) {
            sum[offset + i] = sum[offset + i] xor shorter[i]
        }
        return GaloisPoly(field, sum)
    }
}
