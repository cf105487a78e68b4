// Stand-in for a Play services account-linking request parcelable (used as a type only).
package linkmodel

import android.os.Parcelable

abstract class LinkRequest : Parcelable
