// Stand-in for the app engine that loads the plug-in: binds a renderer to a view.
package platform

import io.flutter.embedding.engine.renderer.FlutterRenderer

interface RendererBinding {
    fun setRenderer(renderer: FlutterRenderer?)

    fun release()
}
