package androidx;

/** Controls the video of an ad; no member is called here. */
public interface AdVideoController {
}
