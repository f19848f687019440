package androidx;

/** A stream that ky6.m fills in for a selection. */
public interface f07 {
}
