// Stand-in for a Play services account-linking client.
package linking

import com.google.android.gms.common.internal.a_2

class LinkClient : a_2()
