// Stand-in name for ActivityCompat.OnRequestPermissionsResultCallback, an interface FragmentActivity implements.
package callbacks

import androidx.core.app.ActivityCompat

typealias FragmentHost = ActivityCompat.OnRequestPermissionsResultCallback
