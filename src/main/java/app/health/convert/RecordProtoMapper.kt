/*
 * Converts time-point and time-range records, and a package name, into the client proto types.
 * Both record converters start from B_2.k0() and copy metadata through applyRecordMetadata. They
 * then write times as epoch milliseconds and zone offsets as total seconds. applyRecordMetadata
 * writes only the metadata fields that hold a value, so unset ones add nothing to the proto.
 */
package app.health.convert

import androidx.health.platform.client.proto.B_2
import androidx.health.platform.client.proto.D_2
import androidx.health.platform.client.proto.F_2
import androidx.health.platform.client.proto.v_2
import androidx.health.platform.client.proto.w_2
import java.time.Instant
import lookup.TypeNames
import meta.RecordMetadata
import records.TimePointRecord
import records.TimeRangeRecord

object RecordProtoMapper {
    // Each field is written to the builder's message (q) right after f() readies it.
    @JvmStatic
    fun toInstantRecordProto(record: TimePointRecord): w_2 {
        val proto = B_2.k0()
        applyRecordMetadata(proto, record.metadata)
        // toEpochMilli drops sub-millisecond detail, so 1.0009 s after the epoch becomes 1000.
        val timeMillis = record.time.toEpochMilli()
        proto.f()
        B_2.F(proto.q as B_2, timeMillis)
        record.offset?.let {
            proto.f()
            // A zone offset of +05:30 is written as 19800.
            B_2.D(proto.q as B_2, it.totalSeconds)
        }
        return proto
    }

    @JvmStatic
    fun toIntervalRecordProto(record: TimeRangeRecord): w_2 {
        val proto = B_2.k0()
        applyRecordMetadata(proto, record.metadata)
        val startMillis = record.startTime.toEpochMilli()
        proto.f()
        B_2.G(proto.q as B_2, startMillis)
        val endMillis = record.endTime.toEpochMilli()
        proto.f()
        B_2.H(proto.q as B_2, endMillis)
        // The start and end offsets are optional independently, and each is written only when
        // present.
        record.startOffset?.let {
            proto.f()
            B_2.u(proto.q as B_2, it.totalSeconds)
        }
        record.endOffset?.let {
            proto.f()
            B_2.v(proto.q as B_2, it.totalSeconds)
        }
        return proto
    }

    @JvmStatic
    fun toAppInfoProto(packageName: String): D_2 {
        val builder = D_2.y()
        builder.f()
        D_2.v(builder.q as D_2, packageName)
        // Unlike the record converters, this returns the result of d() cast to D_2, not the object
        // it started from.
        return builder.d() as D_2
    }

    @JvmStatic
    fun applyRecordMetadata(proto: w_2, metadata: RecordMetadata) {
        val clientId = metadata.clientId
        val lastModified = metadata.lastModified
        val device = metadata.device

        if (clientId != "") {
            proto.f()
            B_2.B(proto.q as B_2, clientId)
        }
        // The device part is built and attached only when device.id is non-empty, and device.id is
        // the only device field copied.
        if (device.id.isNotEmpty()) {
            val deviceBuilder = v_2.y()
            deviceBuilder.f()
            v_2.v(deviceBuilder.q as v_2, device.id)
            val devicePayload = deviceBuilder.d() as v_2
            proto.f()
            B_2.C(proto.q as B_2, devicePayload)
        }
        // Instants at or before the epoch, including Instant.EPOCH itself, count as unset and are
        // not written.
        if (lastModified.isAfter(Instant.EPOCH)) {
            val lastModifiedMillis = lastModified.toEpochMilli()
            proto.f()
            B_2.E(proto.q as B_2, lastModifiedMillis)
        }
        metadata.externalId?.let {
            proto.f()
            B_2.I(proto.q as B_2, it)
        }
        // A revision of zero or below is left out.
        if (metadata.revision > 0) {
            proto.f()
            B_2.J(proto.q as B_2, metadata.revision)
        }
        metadata.appInfo?.let { appInfo ->
            val builder = F_2.E()
            appInfo.name?.let {
                builder.f()
                F_2.v(builder.q as F_2, it)
            }
            appInfo.version?.let {
                builder.f()
                F_2.w(builder.q as F_2, it)
            }
            // An appInfo.type missing from TypeNames.byId is written as the string UNKNOWN. The
            // type is always written once appInfo exists, while name and version may be skipped.
            val typeName = TypeNames.byId.getOrDefault(appInfo.type, "UNKNOWN") as String
            builder.f()
            F_2.x(builder.q as F_2, typeName)
            val appInfoPayload = builder.d() as F_2
            proto.f()
            B_2.K(proto.q as B_2, appInfoPayload)
        }
        // kind is written only when positive, so 0 acts as unset.
        if (metadata.kind > 0) {
            proto.f()
            B_2.x(proto.q as B_2, metadata.kind)
        }
    }
}
