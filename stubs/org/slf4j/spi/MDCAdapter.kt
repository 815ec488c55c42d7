// Stand-in for an interface under the name org.slf4j.spi.MDCAdapter as the code uses it
// (not the real SLF4J one): Crashlytics' stack-trace trimming and MRAID command checks.
package org.slf4j.spi

interface MDCAdapter {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>

    fun hasRequiredParams(command: String, params: HashMap<String, String>): Boolean
}
