// Stand-in for Huawei AGConnect's configuration implementation (not served by any registry this
// build reaches): reads the app's assets/agconnect-services.json once, on first use, and answers
// "/"-separated paths into it.
package impl;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.registry.InstanceRegistry;

public final class InstanceRegistryImpl extends InstanceRegistry {

    private static final String FILE = "agconnect-services.json";

    private final Context context;

    private JSONObject config;

    /** The name is the package that the registry keeps this configuration under. */
    public InstanceRegistryImpl(Context context, String name) {
        this.context = context;
    }

    @Override
    public String getString(String path) {
        String[] parts = path.split("/");
        JSONObject node = config();
        for (int i = 0; i < parts.length - 1 && node != null; i++) {
            node = node.optJSONObject(parts[i]);
        }
        if (node == null || node.isNull(parts[parts.length - 1])) {
            return null;
        }
        return node.optString(parts[parts.length - 1]);
    }

    private synchronized JSONObject config() {
        if (config == null) {
            try (InputStream in = context.getAssets().open(FILE)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, read);
                }
                config = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                Log.e("InstanceRegistry", "cannot read " + FILE, e);
                config = new JSONObject();
            }
        }
        return config;
    }
}
