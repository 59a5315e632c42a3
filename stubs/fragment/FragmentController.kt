// Stand-in for androidx.fragment.app.FragmentController over MainActivity's HostCallbacks (the int is an R8 merge
// artefact): host is its mHost; noteStateNotSaved hands on to the real controller.
package fragment

class FragmentController(val host: HostCallbacks, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun noteStateNotSaved() = host.controller.noteStateNotSaved()
}
