// TEMPORARY stand-in for the project's own com.velsavio.mcgoliath.Provider (missing from the tree;
// its folder is another issue's): a provider picked by kind. Delete when that issue writes it.
package com.velsavio.mcgoliath

class Provider(@JvmField val kind: Int)
