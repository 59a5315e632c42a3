package app.ciba

/** Takes the text of a scanned code. */
typealias ScanCallback = (String) -> Unit
