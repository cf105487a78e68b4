// Stand-in for a library metric value source of rates (beats per minute).
package metrics

class RateSource
