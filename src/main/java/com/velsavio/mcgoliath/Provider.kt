package com.velsavio.mcgoliath

/**
 * A merged provider lambda; the opcode selects which body runs. Only its construction is used.
 */
class Provider(@JvmField val opcode: Int)
