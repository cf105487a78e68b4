// Stand-in for the Play services restore-credential client.
package restore

import com.google.android.gms.common.internal.a_2

class RestoreClient : a_2()
