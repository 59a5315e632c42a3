/*
 * Binds and unbinds Android services while tracking each ServiceConnection in a concurrent map.
 * bind refuses explicit intents whose target package is stopped. Otherwise it records the
 * connection unless it is a zzt, binds through the executor API on SDK 29 or later when an
 * executor is given, and drops the record if binding fails or throws. unbind unbinds the tracked
 * connection and always removes its entry. It ignores IllegalArgumentException,
 * IllegalStateException and NoSuchElementException from unbindService on every path.
 */
package app.connection;

import com.google.android.gms.common.internal.zzt;

import app.render.BindServiceCompat;

import app.pm.PackageWrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ServiceConnectionTracker instance = null;
    /**
     * Each tracked connection is stored as both key and value, because bind inserts with
     * putIfAbsent(service, service).
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public final void unbind(Context context, ServiceConnection service) {
        // zzt connections are never tracked, so they are unbound directly.
        if (service instanceof zzt) {
            try {
                context.unbindService(service);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        // The finally block removes the entry even though the unbind error is swallowed and the
        // method returns early.
        if (this.connections.containsKey(service)) {
            try {
                ServiceConnection connection = (ServiceConnection) this.connections.get(service);
                try {
                    context.unbindService(connection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    RuntimeException ignored = e;
                }
                return;
            } finally {
                this.connections.remove(service);
            }
        }
        // A connection that was never tracked is still unbound. The three listed exceptions are
        // ignored, so unbinding an unknown connection does not throw them.
        try {
            context.unbindService(service);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean bind(Context context, String name, Intent intent, ServiceConnection service, Executor executor) {
        ComponentName componentName = intent.getComponent();
        // Only explicit intents have a component, so implicit intents skip the stopped-package
        // check.
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 2097152 is ApplicationInfo.FLAG_STOPPED
                if ((PackageWrappers.forContext(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean bound;
        if (!(service instanceof zzt)) {
            ServiceConnection connection = (ServiceConnection) this.connections.putIfAbsent(service, service);
            // The stored value is always its own key, so a repeated bind with the same object
            // finds itself and logs nothing. The warning fires only when a different but equal
            // connection is already stored.
            if (connection != null && service != connection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", service, name, intent.getAction()));
            }
            try {
                // The executor-based bind is used only on API 29 and later with a non-null
                // executor; otherwise the classic bindService is called with the same fixed flags.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = BindServiceCompat.bindService(context, intent, executor, service);
                } else {
                    bound = context.bindService(intent, service, 4225);
                }
            } catch (Throwable th) {
                // The tracking entry is removed before the exception is rethrown, so a throwing
                // bind leaves no record for this connection.
                this.connections.remove(service, service);
                throw th;
            }
            if (!bound) {
                // A false result also removes the entry, so unbind will not look for a binding
                // that never happened.
                this.connections.remove(service, service);
                return false;
            }
            return bound;
        }
        // zzt connections take the same bind choice without being recorded in the map.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return BindServiceCompat.bindService(context, intent, executor, service);
        }
        return context.bindService(intent, service, 4225);
    }
}
