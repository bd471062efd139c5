// Stand-in for the app engine that loads the plug-in: the place that holds a view's renderer.
package platform

import io.flutter.embedding.engine.renderer.FlutterRenderer

class RendererSlot {
    var renderer: FlutterRenderer? = null
}
