/*
 * Maps a mediation label to the first MediationNetworkNames entry whose pattern matches its
 * lowercase form. Blank input gives "Unknown", and unmatched input keeps its text with spaces
 * turned into underscores.
 */
package com.velsavio.madsandroidsdk.mediation

object MediationNameResolver {
    fun resolveMediationName(value: String?): String {
        if (value.isNullOrEmpty() || value.trim().isEmpty()) {
            return "Unknown"
        }

        val normalized = value.lowercase()

        MediationNetworkNames.entries.forEach {
            val regex = Regex(it.pattern)
            if (regex.containsMatchIn(normalized)) {
                return it.name
            }
        }

        // Fallback: replace spaces with underscores
        return value.replace(" ", "_")
    }
}
