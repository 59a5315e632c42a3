// Stand-in for R8's name of activity-compose's ActivityResultLauncherHolder (internal): a is the launcher it holds.
package c

class a_2 {
    @JvmField var a: O2.R6? = null
}
