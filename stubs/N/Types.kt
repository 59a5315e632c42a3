// R8 name of CameraX's PreviewView, the real type the app declares (ARCHITECTURE decision 2).
package N

typealias k_2 = androidx.camera.view.PreviewView
