// Stand-in for a Play services usage-report request parcelable (used as a type only).
package requests

import android.os.Parcelable

abstract class ReportRequest : Parcelable
