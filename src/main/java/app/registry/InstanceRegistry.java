/*
 * Keeps one InstanceRegistry per name in a static map guarded by lock. getInstance keys the map by
 * the package name and prefers the application context, so callers passing any of the app's
 * contexts share one instance.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import config.Options;
import impl.InstanceRegistryImpl;

@Deprecated
public abstract class InstanceRegistry implements Options {
    public static final Object lock = new Object();
    public static final HashMap instances = new HashMap();

    public static InstanceRegistry getInstance(android.content.Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstanceForName(context, context.getPackageName());
    }

    // One instance per package name, created on first request.
    public static InstanceRegistry getInstanceForName(Context context, String name) {
        InstanceRegistry instanceRegistry;
        synchronized (lock) {
            HashMap hashMap = instances;
            instanceRegistry = (InstanceRegistry) hashMap.get(name);
            // The first caller's context builds the InstanceRegistryImpl; later callers with the
            // same name get that same instance, whatever context they pass.
            if (instanceRegistry == null) {
                instanceRegistry = new InstanceRegistryImpl(context, name);
                hashMap.put(name, instanceRegistry);
            }
        }
        return instanceRegistry;
    }

}
