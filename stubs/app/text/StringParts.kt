// Stands for kotlin.text's substringBefore under a facade name.
package app.text

object StringParts {
    @JvmStatic
    fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
