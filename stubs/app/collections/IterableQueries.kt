// Stands for kotlin.collections' Iterable.contains under a facade name.
package app.collections

object IterableQueries {
    @JvmStatic
    fun contains(iterable: Iterable<Any?>, element: Any?): Boolean = iterable.contains(element)
}
