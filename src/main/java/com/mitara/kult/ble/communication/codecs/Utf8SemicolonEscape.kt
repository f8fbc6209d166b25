package com.mitara.kult.ble.communication.codecs

object Utf8SemicolonEscape {
    /**
     * Backslashes must be escaped before semicolons, or the backslash added for ';' would be
     * doubled. Example: parts "a;b" and "c\" give "a\;b;c\\".
     */
    fun encode(vararg payloadParts: String): String {
        // Escape '\' and ';' in each payload part and join them with ';'
        return payloadParts.joinToString(";") { part ->
            part.replace("\\", "\\\\").replace(";", "\\;")
        }
    }

    /**
     * Inverse of encode: "a\;b;c" gives ["a;b", "c"].
     */
    fun decode(payload: String): List<String> {
        val parts = mutableListOf<String>()
        val length = payload.length
        var index = 0
        val part = StringBuilder()
        // Order matters: at one position the first listed token wins. A backslash followed by
        // anything else is kept as plain text.
        val tokens =
                listOf("\\\\", "\\;", ";") // Possible escape sequences and one single delimiter

        var match = payload.findAnyOf(tokens)
        if (match == null) {
            // With no token, the whole payload is one part, so an empty payload gives one empty
            // part.
            return listOf(payload)
        }

        // Iterate over all possible escape sequences to identify real delimeters
        while (match != null) {
            val matchStartIndex = match.first
            val matchedToken = match.second

            if (matchedToken == ";") {
                // Delimeter found, split the string
                val temp = payload.substring(index, matchStartIndex)
                part.append(temp)
                val toEmit = part.toString()
                parts.add(toEmit)
                part.clear()
            } else if (matchedToken == "\\;" || matchedToken == "\\\\") {
                // Escaped delimeter or escape char found, append to temp. result
                val temp = payload.substring(index, matchStartIndex)
                part.append(temp)
                part.append(if (matchedToken == "\\\\") "\\" else ";")
            }

            index = matchStartIndex + matchedToken.length
            if (index < length) {
                match = payload.findAnyOf(tokens, index)
            } else {
                match = null
            }
        }

        // No more escape sequences or delimiters found, add remaining part
        if (index < length) {
            val temp = payload.substring(index)
            part.append(temp)
        }
        // The last part is always emitted, so a trailing ';' yields an empty final part: "a;"
        // gives ["a", ""].
        val toEmit = part.toString()
        parts.add(toEmit)

        return parts
    }
}
