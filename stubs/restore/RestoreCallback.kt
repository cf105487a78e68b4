// Stand-in for the Play services restore-credential callback binder.
package restore

import binder.TaskCallback
import tasks.TaskSource

class RestoreCallback(source: TaskSource) : TaskCallback(source)
