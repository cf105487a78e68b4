// Stand-in for a library metric descriptor: where its value comes from, name, aggregation and unit.
package metrics

class Metric(val source: Any, val name: String, val aggregationType: AggregationKind, val unit: String)
