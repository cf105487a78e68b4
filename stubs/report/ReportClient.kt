// Stand-in for a Play services reporting client.
package report

import com.google.android.gms.common.internal.a_2

class ReportClient : a_2()
