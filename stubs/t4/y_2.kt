// Stand-in for R8's name of OkHttpClient.Builder, as Diag uses it: r is the call timeout in ms.
package t4

class y_2 {
    @JvmField var r: Int = 0
}
