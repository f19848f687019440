package androidx;

/**
 * The owner of an EmptyAdSource source.
 */
public class EmptyAdSourceOwner {
}
