// Stand-in for the Play services identity-credentials service interface.
package credentials

import android.os.IInterface

interface CredentialService : IInterface
