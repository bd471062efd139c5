/*
 * Supplies the engine plugin attach and detach callbacks as final no-ops, so subclasses cannot
 * override them.
 */
package engine.plugin;

import engine.host.EnginePlugin;
import engine.host.PluginBinding;

public class EngineLifecyclePlugin implements EnginePlugin {
    @Override
    public final void onAttachedToEngine(PluginBinding binding) {}

    @Override
    public final void onDetachedFromEngine(PluginBinding binding) {}
}
