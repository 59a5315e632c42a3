// R8's name of Okio's Source.
package H4

typealias z_2 = okio.Source
