// R8 name of androidx.compose.runtime.snapshots.SnapshotStateMap (decision 2).
package u0

typealias v_2<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
