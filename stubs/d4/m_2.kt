// Stands for kotlin.text StringsKt under its R8 name: M = chunked(64).
package d4

object m_2 {
    @JvmStatic
    fun M(text: String): List<String> = text.chunked(64)
}
