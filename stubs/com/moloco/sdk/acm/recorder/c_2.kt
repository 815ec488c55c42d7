// Stand-in for the Moloco metrics recorder under its obfuscated name.
package com.moloco.sdk.acm.recorder

class c_2
