// TEMPORARY stand-in for the Moloco service locator's Factory (the com/moloco issue writes the
// real one in src/main/java): a factory picked by kind. Delete when com/moloco is staged.
package com.moloco.sdk.service_locator

class Factory(@JvmField val kind: Int)
