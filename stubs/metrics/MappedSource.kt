// Stand-in for a library metric value source that reads through a mapper.
package metrics

import functions.Mapper

class MappedSource(val mapper: Mapper)
