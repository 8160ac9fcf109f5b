/*
 * cancel and dispatch forward to Services.actions, so cancelling here also drops steps posted
 * through Services.actions elsewhere.
 */
package core;

/**
 * The blacklist screens' dispatcher; it shares the one queue of Services.actions.
 */
public final class AppContainer {
    public static final AppContainer dispatcher = new AppContainer();

    public final void cancel() {
        Services.actions.clear();
    }

    public final void dispatch(Runnable action) {
        Services.actions.post(action);
    }
}
