// Stand-in for BidMachine's rendering back handler under its obfuscated name: a() takes a back
// press (the stand-in renders nothing to close).
package io.bidmachine.rendering.internal

open class a_2 {
    open fun a() {}
}
