// R8 name of ML Kit's BarcodeScanner, the real type the app casts to (ARCHITECTURE decision 2).
package C3

typealias d_2 = com.google.mlkit.vision.barcode.BarcodeScanner
