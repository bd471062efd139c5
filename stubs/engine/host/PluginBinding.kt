// Stand-in for the app engine that loads the plug-in: what it hands a plug-in on attach and detach.
package engine.host

class PluginBinding
