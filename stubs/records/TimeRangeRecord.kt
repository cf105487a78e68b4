// Stand-in for a library record covering a time range.
package records

import java.time.Instant
import java.time.ZoneOffset
import meta.RecordMetadata

open class TimeRangeRecord(
    val metadata: RecordMetadata,
    val startTime: Instant,
    val endTime: Instant,
    val startOffset: ZoneOffset?,
    val endOffset: ZoneOffset?,
)
