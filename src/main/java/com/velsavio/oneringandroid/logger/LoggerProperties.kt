/*
 * Loads a classpath resource as Properties, giving null when reading fails or no entries are
 * found.
 */
package com.velsavio.oneringandroid.logger

import java.util.Properties

class LoggerProperties {

    fun readInputProperties(classLoader: ClassLoader, fileName: String): Properties? {
        return try {
            classLoader.getResourceAsStream(fileName)
                .use { inStream ->
                    val properties = Properties()
                    properties.load(inStream)
                    // An empty resource is treated like a missing one, so callers only need to
                    // test for null.
                    if (properties.isEmpty()) {
                        return null
                    }
                    return properties
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
