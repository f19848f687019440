package androidx;

/** Base type of the parcelable results read by IntentParcelCreator. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
