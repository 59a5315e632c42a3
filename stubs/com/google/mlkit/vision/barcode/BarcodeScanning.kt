// Stand-in for ML Kit's BarcodeScanning: ML Kit's detector is a native model that can't
// run here, so aar-prep.sh leaves the library's class out and getClient() gives the zxing detector (scanner.QrDetector).
package com.google.mlkit.vision.barcode

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = scanner.QrDetector()
}
