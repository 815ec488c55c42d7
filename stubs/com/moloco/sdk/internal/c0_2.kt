// Stand-in for the Moloco SDK's result type under its obfuscated name: b0_2 holds a value (success),
// a0_2 an error (failure).
package com.moloco.sdk.internal

sealed class c0_2
