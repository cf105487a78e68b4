// Stand-in for the Play services identity-credentials callback binder; kind says which call it answers.
package credentials

import binder.TaskCallback
import tasks.TaskSource

class CredentialCallback(@JvmField val kind: Int, source: TaskSource) : TaskCallback(source)
