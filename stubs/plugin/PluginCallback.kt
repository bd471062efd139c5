// Stand-in for the app engine that loads the plug-in: a plug-in callback; nothing is called on it.
package plugin

interface PluginCallback
