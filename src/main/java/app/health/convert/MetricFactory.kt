/*
 * Builds Metric objects that differ mainly in their source. The source is a MappedSource around a
 * caller's Mapper, a new PlainSource or RateSource, or the one IntensitySource.shared instance.
 * Each Metric gets its source, then a name, the aggregation kind and a unit string.
 */
package app.health.convert

import functions.Mapper
import metrics.AggregationKind
import metrics.IntensitySource
import metrics.MappedSource
import metrics.Metric
import metrics.PlainSource
import metrics.RateSource

object MetricFactory {
    @JvmStatic
    fun createMappedMetric(
        name: String,
        aggregationType: AggregationKind,
        unit: String,
        field: Mapper,
    ): Metric {
        return Metric(
            MappedSource(field),
            name,
            aggregationType,
            unit,
        )
    }

    /**
     * Each call creates a new PlainSource, so metrics built here never share one.
     */
    @JvmStatic
    fun createMetric(
        name: String,
        aggregationType: AggregationKind,
        unit: String,
    ): Metric {
        return Metric(
            PlainSource(),
            name,
            aggregationType,
            unit,
        )
    }

    @JvmStatic
    fun createHeartRateMetric(
        aggregationType: AggregationKind,
        unit: String,
    ): Metric {
        return Metric(
            RateSource(),
            unit,
            aggregationType,
            "bpm",
        )
    }

    /**
     * The name is fixed to ActivityIntensity and the source is a single shared instance, so every
     * metric made here uses the same source object.
     */
    @JvmStatic
    fun createActivityIntensityMetric(
        aggregationType: AggregationKind,
        unit: String,
    ): Metric {
        return Metric(
            IntensitySource.shared,
            "ActivityIntensity",
            aggregationType,
            unit,
        )
    }
}
