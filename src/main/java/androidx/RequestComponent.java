package androidx;

/** A request made by a request factory; no member is called here. */
public interface RequestComponent {
}
