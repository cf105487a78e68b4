// Stand-in for the Play services restore-credential service interface.
package restore

import android.os.IInterface

interface RestoreService : IInterface
