// Stands for kotlin.collections' collectionSizeOrDefault under a facade name.
package app.collections

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
