// Stand-in for a library source of candidates for an index.
package app.plan

import app.candidate.Candidate

interface PlanSource {
    fun resolve(index: Int?): List<Candidate>
}
