// Stand-in for a Play services usage-reporting callback binder.
package usage

import binder.TaskCallback
import tasks.TaskSource

class UsageCallback(source: TaskSource) : TaskCallback(source)
