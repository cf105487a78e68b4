// Stand-in for the Play services identity-credentials request parcelable (used as a type only).
package identity

import android.os.Parcelable

abstract class CredentialRequest : Parcelable
