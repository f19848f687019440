package androidx;

/**
 * Schedules the notification of AdEventListenerSet listeners.
 */
public class AdEventScheduler {
}
