// Stand-in for a Moloco ILRD source's subscribed state under its obfuscated name.
package com.moloco.sdk.internal.ilrd

class s_2
