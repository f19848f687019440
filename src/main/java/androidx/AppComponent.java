/*
 * Keeps the MyApplication it was made with; nothing else is stored.
 */
package androidx;

/**
 * The app's component, built once per process by MyApplication.getAppComponent.
 */
public class AppComponent {
    private final MyApplication application;

    public AppComponent(MyApplication application) {
        this.application = application;
    }
}
