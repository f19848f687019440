/*
 * Holds one SingletonHolder, made eagerly; the private constructor blocks any other instance.
 */
package androidx;

public final class SingletonHolder implements SingletonMarker
{
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() { }
}
