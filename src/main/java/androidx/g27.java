package androidx;

/** A track selection that ky6.m is given. */
public interface g27 {
}
