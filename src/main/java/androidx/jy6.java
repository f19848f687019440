package androidx;

/** The callback that ky6.l is given. */
public interface jy6 {
}
