// Stand-in for a library entry with a number and optional text.
package entries

class NumberedEntry(val number: Int, val text: String?)
