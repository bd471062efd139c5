// Stand-in for the app engine that loads the plug-in: its renderer.
package io.flutter.embedding.engine.renderer

class FlutterRenderer
