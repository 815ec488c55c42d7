// Stand-in for a state of a merged library state machine under its obfuscated name.
package z2

class h_2 : c0_2()
