// Stand-in for the Play services restore-credential request parcelable (used as a type only).
package restoremodel

import android.os.Parcelable

abstract class RestoreRequest : Parcelable
