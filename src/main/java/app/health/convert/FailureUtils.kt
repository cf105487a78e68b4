/*
 * Attaches the errors a Producer returns to an exception through SuppressedErrors, wrapped in a
 * CompositeFailure. It does nothing when a CompositeFailure already appears among the causes
 * CauseWalker reports.
 */
package app.health.convert

import causes.CauseWalker
import errors.SuppressedErrors
import failures.CompositeFailure
import functions.Producer

object FailureUtils {
    @JvmStatic
    fun suppressFailure(
        exception: Throwable,
        bond: Producer,
    ): Boolean {
        // Nothing to do when a composite failure is already attached along the cause chain.
        if (CauseWalker.shared.causesOf(exception).any { it is CompositeFailure }) {
            return false
        }
        // This stays false on an empty list and on any throw, so true means a non-empty list was
        // attached.
        var hasErrors = false
        val errors = try {
            val list = bond.produce() as List<*>
            hasErrors = list.isNotEmpty()
            if (hasErrors) {
                CompositeFailure(list)
            } else {
                null
            }
        } catch (error: Throwable) {
            // A failure from produce() or from the List cast is attached in place of the list.
            error
        }
        if (errors != null) {
            SuppressedErrors.add(exception, errors)
        }
        return hasErrors
    }
}
