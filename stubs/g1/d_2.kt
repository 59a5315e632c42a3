// R8's name of Compose's FontFamily.Resolver.
package g1

typealias d_2 = androidx.compose.ui.text.font.FontFamily.Resolver
