// Stand-in for Moloco ORTB player options under their obfuscated name.
package com.moloco.sdk.internal.ortb.model;

public class o_2 {
}
