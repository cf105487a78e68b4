// Stand-in for a library record taken at one instant.
package records

import java.time.Instant
import java.time.ZoneOffset
import meta.RecordMetadata

open class TimePointRecord(val metadata: RecordMetadata, val time: Instant, val offset: ZoneOffset?)
