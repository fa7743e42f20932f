// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from MultiTypeCallback.kt: branch 0 of invoke (`when (kind)`), the Kotlin standard
// library's delimiter search behind split(vararg delimiters) (findAnyOf inside rangesDelimitedBy).
package app.callbacks

            // Finds the first delimiter at or after the start index, as (index, delimiter length)
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val realList = target as List<String>
                val input = p1 as CharSequence
                val start = p2 as Int
                val res: Pair<Int, String>? = if (realList.size == 1) {
                    val delimiter = realList.single()
                    val index = input.indexOf(delimiter, start, false)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    var match: Pair<Int, String>? = null
                    // The range includes input.length, so an empty delimiter can still match at
                    // the very end. A negative start is clamped to 0.
                    for (index in start.coerceAtLeast(0)..input.length) {
                        // The earliest position wins. At the same position, list order decides,
                        // not length. For example, ["ab","a"] on "xab" from 0 gives (1, 2), while
                        // ["a","ab"] gives (1, 1).
                        val delimiter = realList.firstOrNull { candidate ->
                            if (input is String) {
                                candidate.regionMatches(0, input, index, candidate.length, false)
                            } else {
                                // The bounds check runs before any character is read, so a
                                // delimiter running past the end is treated as no match.
                                index + candidate.length <= input.length &&
                                    candidate.indices.all { i -> candidate[i] == input[index + i] }
                            }
                        }
                        if (delimiter != null) {
                            match = Pair(index, delimiter)
                            break
                        }
                    }
                    match
                }
                // The result is (index, delimiter length), or null when nothing matches at or
                // after start.
                if (res != null) Pair(res.first, res.second.length) else null
            }
