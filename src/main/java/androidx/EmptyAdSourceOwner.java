package androidx;

/**
 * The owner of an EmptyAdSource.
 */
public class EmptyAdSourceOwner {
}
