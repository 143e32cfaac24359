/*
 * Maps a regex match to its last character, or to empty text when the match is empty.
 */
package unnamed

import kotlin.text.MatchResult

object LastCharOfMatch : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult) = match.value.takeLast(1)
}
