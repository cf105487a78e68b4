// Stand-in for a Play services account-linking callback binder.
package bridge

import binder.TaskCallback
import tasks.TaskSource

class LinkCallback(source: TaskSource) : TaskCallback(source)
