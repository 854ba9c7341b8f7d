/*
 * Lifecycle notifications for template builds: the engine calls onStart and onFinish around
 * builds, and onRefresh then onNodeAdded on refresh.
 */
package ui.template.engine;

public interface EngineCallback {

    void onStart();

    void onNodeAdded(EngineEvent event);

    void onEnabledChanged(boolean enabled);

    void onPause();

    void onFinish();

    void onResume();

    void onRefresh();

    void onComplete();

    void onReset();

    void onError();

    void onCancel();

    void onRelease();

}
