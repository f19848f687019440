/*
 * Final, so this is the leaf type the package constructs for a multimap's values.
 */
package androidx;

/**
 * Adds nothing to MultimapValueCollection. It only passes the source to the superclass.
 */
final class MultimapValues
  extends MultimapValueCollection
{
  MultimapValues(Multimap source)
  {
    super(source);
  }
}
