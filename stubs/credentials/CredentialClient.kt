// Stand-in for the Play services identity-credentials client.
package credentials

import com.google.android.gms.common.internal.a_2

class CredentialClient : a_2()
