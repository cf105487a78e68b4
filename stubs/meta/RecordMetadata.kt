// Stand-in for a library record metadata holder (ids, times, device, app info, recording kind).
package meta

import java.time.Instant

class RecordMetadata(
    val clientId: String,
    val lastModified: Instant,
    val device: Device,
    val externalId: String?,
    val revision: Long,
    val appInfo: AppInfo?,
    val kind: Int,
) {
    class Device(val id: String)

    class AppInfo(val name: String?, val version: String?, val type: Int)
}
