// Stand-in for androidx.datastore's DataStore under its obfuscated name z2.f_2.
package z2

interface f_2
