/*
 * Holds the name of the shared messaging topic as a constant accessor.
 */
package androidx;

public class TopicKeys {
    /** The messaging topic every install subscribes to once. */
    public static String defaultTopic() { return "all"; }
}
