// Stand-in for a state of a merged library state machine under its obfuscated name.
package z2

open class c0_2
