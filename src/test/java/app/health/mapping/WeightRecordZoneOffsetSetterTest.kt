package app.health.mapping

import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Mass
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeightRecordZoneOffsetSetterTest {

    @Test
    fun builtWeightRecordReadsBackTimeAndZoneOffset() {
        val time = Instant.parse("2024-05-01T06:30:00Z")
        val offset = ZoneOffset.ofHoursMinutes(5, 45)
        val builder = WeightRecord.Builder(Metadata.Builder().build(), time, Mass.fromGrams(70_000.0))
        WeightRecordZoneOffsetSetter.setZoneOffset(builder, offset)
        val record = builder.build()
        assertEquals(time, record.time)
        assertEquals(offset, record.zoneOffset)
    }
}
