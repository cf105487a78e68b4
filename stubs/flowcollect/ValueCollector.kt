// Stand-in for the coroutines library's flow collector.
package flowcollect

import kotlinx.coroutines.flow.FlowCollector

interface ValueCollector : FlowCollector<Any?>
