// Stand-in for Firebase Messaging: FirebaseMessaging, records the topics the app subscribes to.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new HashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Records the topic; the returned task has then succeeded.
     */
    public Task<Void> subscribeToTopic(String topic) {
        // Kept in memory only; the real call registers the topic with the server.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
