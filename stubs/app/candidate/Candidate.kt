// Stand-in for a library candidate (an index and a message).
package app.candidate

class Candidate(val index: Int?, val message: Any?)
