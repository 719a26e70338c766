// Stand-in for Huawei HMS Push Kit's HmsMessaging (com.huawei.hms.push, not served by any registry
// this build reaches): topic subscription. There is no push server to tell here, so the topics are
// kept in this process, and a name that is not a valid topic fails the task.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class HmsMessaging {

    private static final Pattern TOPIC = Pattern.compile("[\\w\\-.~%]{1,900}");

    private static HmsMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> subscribe(String topic) {
        if (topic == null || !TOPIC.matcher(topic).matches()) {
            return Task.forException(new IllegalArgumentException("Invalid topic: " + topic));
        }
        synchronized (topics) {
            topics.add(topic);
        }
        return Task.forResult(null);
    }
}
