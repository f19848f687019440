/*
 * Declares how a model, with a target size and options, becomes a LoadRequest whose only content
 * is the Fetcher a caller then starts.
 */
package androidx;

/** Turns a model into a request that fetches its data. */
public interface DataLoader<Model, Data> {
    /** The request for the model, or null when this loader cannot load it. */
    LoadRequest<Data> buildRequest(Model model, int width, int height, DecodeOptions options);

    /** A request to load: the fetcher that gets the data. */
    final class LoadRequest<Data> {
        public final Fetcher<Data> fetcher;

        public LoadRequest(Fetcher<Data> fetcher) {
            this.fetcher = fetcher;
        }
    }
}
