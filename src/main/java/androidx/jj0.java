package androidx;

/** Task priority, lowest first. */
enum jj0 {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
