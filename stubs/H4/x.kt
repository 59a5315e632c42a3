// R8's name of Okio's Sink.
package H4

typealias x = okio.Sink
