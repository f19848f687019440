/*
 * Labels the source of fetched data; DATA_DISK_CACHE is its one value.
 */
package androidx;

/** Where fetched data came from. */
public enum DataOrigin {
    DATA_DISK_CACHE
}
