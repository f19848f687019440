package androidx;

/**
 * Schedules the notification of m04 listeners.
 */
public class k04 {
}
