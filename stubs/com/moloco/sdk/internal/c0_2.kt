// Stand-in for the Moloco result type under its obfuscated name (b0_2 success, a0_2 failure).
package com.moloco.sdk.internal

abstract class c0_2
