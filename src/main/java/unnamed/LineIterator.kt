/*
 * Splits a character sequence into lines lazily, counting \n, \r and the pair \r\n as one
 * delimiter each and leaving delimiters out of the returned strings. hasNext finds the next line
 * end and caches it in the fields; next consumes it and moves position past the delimiter, so
 * repeated hasNext calls do no extra scanning.
 */
package unnamed

class LineIterator(public val text: CharSequence) : Iterator<String> {
    public var position: Int
    public var lineEnd: Int
    public var missingDelimiterLength: Int
    /**
     * 0 means not yet scanned, 1 means a line is ready and 2 means finished.
     */
    public var state: Int

    init {
        position = 0
        lineEnd = 0
        missingDelimiterLength = 0
        state = 0
    }

    public override fun hasNext(): Boolean {
        val currentState: Int = this.state
        if (currentState != 0) {
            return currentState == 1
        }

        // The last line had no delimiter (stored as -1), so iteration ends; e.g. "a\r\nb" yields
        // "a" then "b", and "" yields one empty line.
        if (this.missingDelimiterLength < 0) {
            this.state = 2
            return false
        }
        var end = text.length
        var delimiterLength = -1
        for (i in this.position..text.length - 1) {
            val char = text[i]
            if (char == 10.toChar() || char == 13.toChar()) {
                var foundLength = 1
                if (char == '\r' && i + 1 < text.length) {
                    val comparison =
                        text[i + 1].compareTo(10.toChar(), true)
                    if (comparison == 0) {
                        foundLength = 2
                    }
                }
                delimiterLength = foundLength
                end = i
                break
            }
        }
        this.state = 1
        this.missingDelimiterLength = delimiterLength
        this.lineEnd = end
        return true
    }

    public override fun next(): String {
        if (hasNext()) {
            this.state = 0
            val lineEnd = this.lineEnd
            val position = this.position
            // Skips the delimiter: with "a\r\nb", lineEnd 1 plus length 2 moves position to 3.
            this.position = this.missingDelimiterLength + lineEnd
            return this.text.subSequence(position, lineEnd).toString()
        } else {
            throw NoSuchElementException()
        }
    }
}
