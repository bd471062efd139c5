// Stand-in for the app engine that loads the plug-in: binds a renderer to a view.
package platform

import io.flutter.embedding.engine.renderer.j_2

interface RendererBinding {
    fun setRenderer(renderer: j_2?)

    fun release()
}
