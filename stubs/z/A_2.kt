// Stand-in for R8's name of CameraX's ImageAnalysisAbstractAnalyzer (package-private, so not reachable): the
// fields the app reads, f0 whether it is attached, R whether output rotation is on, O the relative rotation.
package z

class A_2(@JvmField val f0: Boolean, @JvmField val R: Boolean, @JvmField val O: Int)
