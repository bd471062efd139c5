// Stand-in for the app engine that loads the plug-in: an interface of its text editing; nothing is called on it.
package io.flutter.plugin.editing

interface a_2
