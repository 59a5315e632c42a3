// Stand-in for R8's name of kotlin.comparisons' compareValues: a(first, second), nulls first.
package O2

object R4 {
    @JvmStatic
    fun a(first: Comparable<*>?, second: Comparable<*>?): Int = compareValues(first, second)
}
