package com.bratanex.wallet


/** The QR scanner's jobs, each test class in a JVM of its own (see JobTest). */
abstract class ScanTest : JobTest() {
    protected val prompt = "idpass needs the camera to scan sign-in QR codes.\n[Allow camera]\n"

    protected fun openScanner() {
        run.step("tap Approve login")
        run.step("tap Allow camera")
        run.step("camera allow")
    }

}
