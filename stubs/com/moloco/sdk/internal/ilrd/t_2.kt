// Stand-in for a Moloco ILRD source's not-yet-subscribed state under its obfuscated name.
package com.moloco.sdk.internal.ilrd

class t_2
