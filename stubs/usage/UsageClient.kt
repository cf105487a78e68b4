// Stand-in for a Play services usage-reporting client.
package usage

import com.google.android.gms.common.internal.a_2

class UsageClient : a_2()
