// Stand-in for the app engine that loads the plug-in: a plug-in that it attaches and detaches.
package engine.host

interface EnginePlugin {
    fun onAttachedToEngine(binding: PluginBinding)

    fun onDetachedFromEngine(binding: PluginBinding)
}
