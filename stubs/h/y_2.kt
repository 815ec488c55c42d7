// Stand-in for appcompat's AppCompatDelegate implementation under its obfuscated name: E() takes a
// back press the platform sends while the delegate has a panel or action mode open (none here).
package h

open class y_2 {
    open fun E() {}
}
