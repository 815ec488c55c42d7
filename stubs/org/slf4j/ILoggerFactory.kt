// Stand-in for a logger factory under the name org.slf4j.ILoggerFactory as the code uses
// it (not the real SLF4J interface): one sink per name.
package org.slf4j

import logsink.LogSink

interface ILoggerFactory {
    fun loggerFor(name: String): LogSink
}
