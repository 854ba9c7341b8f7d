package trigger;

import sdk.ui.dynamic.template.widget.TouchTarget;

import java.util.List;

/**
 * 行为动作监听器
 */
public interface ActionListener {
    /**
     * Called with the touched view, the handler's action name and every configured action item.
     */
    void onAction(TouchTarget target, String name, List<ActionConfig.ConfigItem> actions);
}
