// Stand-in for a Play services parcelable request payload (used as a type only).
package common

import android.os.Parcelable

abstract class ReportData : Parcelable
