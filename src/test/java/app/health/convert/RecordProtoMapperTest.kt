package app.health.convert

import androidx.health.platform.client.proto.B_2
import java.time.Instant
import java.time.ZoneOffset
import lookup.TypeNames
import meta.RecordMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import records.TimePointRecord
import records.TimeRangeRecord

class RecordProtoMapperTest {
    private val plain = RecordMetadata("", Instant.EPOCH, RecordMetadata.Device(""), null, 0, null, 0)

    @Test
    fun instantRecordMetadataAndTimeReadBack() {
        TypeNames.byId[2] = "LOCAL"
        val metadata = RecordMetadata(
            "client-1", Instant.ofEpochMilli(1_700_000_000_000), RecordMetadata.Device("dev-9"),
            "ext-3", 4, RecordMetadata.AppInfo("Ralvezo One", "1.0.0", 2), 1,
        )
        val time = Instant.ofEpochSecond(1_700_000_100, 500_400_000)
        val proto = RecordProtoMapper.toInstantRecordProto(
            TimePointRecord(metadata, time, ZoneOffset.ofHours(7))).q as B_2
        assertEquals("client-1", proto.clientId)
        assertEquals("dev-9", proto.device.id)
        assertEquals(1_700_000_000_000L, proto.lastModifiedMillis)
        assertEquals("ext-3", proto.externalId)
        assertEquals(4L, proto.revision)
        assertEquals("Ralvezo One", proto.appInfo.name)
        assertEquals("1.0.0", proto.appInfo.version)
        assertEquals("LOCAL", proto.appInfo.type)
        assertEquals(1, proto.kind)
        assertEquals(1_700_000_100_500L, proto.timeMillis)
        assertEquals(25_200, proto.zoneOffsetSeconds)
    }

    @Test
    fun defaultMetadataAndMissingOffsetStayUnset() {
        val metadata = RecordMetadata(
            "", Instant.EPOCH, RecordMetadata.Device(""), null, 0, RecordMetadata.AppInfo(null, null, 99), 0)
        val proto = RecordProtoMapper.toInstantRecordProto(
            TimePointRecord(metadata, Instant.ofEpochMilli(5), null)).q as B_2
        assertNull(proto.clientId)
        assertNull(proto.device)
        assertNull(proto.lastModifiedMillis)
        assertNull(proto.externalId)
        assertNull(proto.revision)
        assertNull(proto.kind)
        assertNull(proto.zoneOffsetSeconds)
        assertEquals(5L, proto.timeMillis)
        // An app type id missing from the table is still written, as UNKNOWN.
        assertNull(proto.appInfo.name)
        assertNull(proto.appInfo.version)
        assertEquals("UNKNOWN", proto.appInfo.type)
    }

    @Test
    fun intervalRecordTimesAndOffsetsReadBack() {
        val proto = RecordProtoMapper.toIntervalRecordProto(TimeRangeRecord(
            plain, Instant.ofEpochMilli(1_000), Instant.ofEpochMilli(61_000), ZoneOffset.ofHours(7), null,
        )).q as B_2
        assertEquals(1_000L, proto.startTimeMillis)
        assertEquals(61_000L, proto.endTimeMillis)
        assertEquals(25_200, proto.startZoneOffsetSeconds)
        assertNull(proto.endZoneOffsetSeconds)
        assertNull(proto.appInfo)
        assertEquals("co.id.ralvezo.ralvezo_one", RecordProtoMapper.toAppInfoProto("co.id.ralvezo.ralvezo_one").packageName)
    }
}
