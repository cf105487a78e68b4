// Stand-in for an obfuscated library helper (a paginator candidate lookup).
package app.health.convert

import app.candidate.Candidate
import app.module.Paginator

/**
 * Finds candidates already placed in the paginator before [size]. The paginator stand-in places
 * none, so nothing is found and the caller goes on with its plan source's candidates.
 */
object CandidateFinder {
    @JvmStatic
    fun find(paginator: Paginator, from: Any?, size: Int, until: Any?): List<Candidate> = emptyList()
}
