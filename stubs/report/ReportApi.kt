// Stand-in for a Play services reporting Api holder: its client key.
package report

object ReportApi {
    @JvmField
    val clientKey = Any()
}
