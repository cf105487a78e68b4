// Stand-in for a library metric aggregation kind (type only).
package metrics

class AggregationKind
