/*
 * Backs a graphics layer with a platform RenderNode. Each setter stores its value in a field and
 * also writes it to the node, and the getters return the field. Bounds, pivot and clipping depend
 * on each other. G sets the bounds and recenters a centered pivot, while z and p both feed
 * updateClipping, which picks clip-to-bounds or clip-to-outline. u records drawing into the node's
 * display list, and F draws that recorded node onto a DisplayListCanvas.
 */
package app.render

import D0.H_2
import D0.r_2
import G0.k_2
import G0.l_2
import O2.V7
import O2.b0_2
import O2.t0_2
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import android.view.View.LAYER_TYPE_HARDWARE
import android.view.View.LAYER_TYPE_NONE
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.atomic.AtomicBoolean
import n1.i

@Suppress("RestrictedApi")
internal class RenderNodeLayer(
    ownerView: View,
    private val canvasOwner: r_2,
    private val drawScope: F0.b_2
) : G0.d_2 {

    /**
     * The single platform node that every property, clip and recording goes through, created with
     * the name "Compose" and the owner view.
     */
    private val renderNode =
        RenderNode.create("Compose", ownerView)

    /**
     * Allocated on the first E call and reused after that.
     */
    private var matrix: Matrix? = null

    private var compositingStrategy = 0
    private var alpha = 1f

    /**
     * Last size passed to G. It is compared through i.a, so the pivot is recomputed only when the
     * size changes.
     */
    private var layerSize = 0L

    /**
     * Both shadow colors start at H_2.r() and change only on API 28 and above.
     */
    private var ambientShadowColor = H_2.r()
    private var spotShadowColor = H_2.r()
    /**
     * clipRequested is what the caller asked for. The two Applied flags mirror what has been
     * pushed to the node, so the node is called only on a change.
     */
    private var clipRequested = false
    private var clipToBoundsApplied = false
    private var clipToOutlineApplied = false

    /**
     * Initializers run in declaration order, so only the fields above exist yet. The called method
     * touches only renderNode and the companion flag.
     */
    init {
        updatePlatformRenderNodeProperties()
    }

    /**
     * Returned by L and checked by C before a requested strategy is honored.
     */
    private val defaultCompositingStrategy = 3

    private var scaleX = 1f
    private var scaleY = 1f

    private var translationX = 0f
    private var translationY = 0f

    private var elevation = 0f

    private var rotationX = 0f
    private var rotationY = 0f
    private var rotation = 0f

    private var cameraDistance = 8f

    /**
     * Set by M and read by G, so a centered pivot follows later size changes.
     */
    private var pivotCentered = false

    /**
     * Each getter below returns its cached field, not a value read back from renderNode.
     */
    override fun r(): Float = scaleX

    override fun j(value: Float) {
        scaleX = value
        renderNode.scaleX = value
    }

    override fun J(): Float = scaleY

    override fun m(value: Float) {
        scaleY = value
        renderNode.scaleY = value
    }

    override fun y(): Float = translationX

    override fun l(value: Float) {
        translationX = value
        renderNode.translationX = value
    }

    override fun t(): Float = translationY

    override fun i(value: Float) {
        translationY = value
        renderNode.translationY = value
    }

    override fun I(): Float = elevation

    override fun s(value: Float) {
        elevation = value
        renderNode.elevation = value
    }

    override fun B(): Float = rotationX

    override fun q(value: Float) {
        rotationX = value
        renderNode.rotationX = value
    }

    override fun H(): Float = rotationY

    override fun d(value: Float) {
        rotationY = value
        renderNode.rotationY = value
    }

    override fun K(): Float = rotation

    override fun h(value: Float) {
        rotation = value
        renderNode.rotation = value
    }

    override fun x(): Float = cameraDistance

    override fun n(value: Float) {
        cameraDistance = value
        // Stored as given, applied to the render node negated.
        renderNode.cameraDistance = -value
    }

    override fun G(
        x: Int,
        y: Int,
        size: Long
    ) {
        // With x=10, y=20, i.c(size)=100 and i.b(size)=50, the bounds become 10,20,110,70.
        renderNode.setLeftTopRightBottom(
            x, y,
            x + i.c(size),
            y + i.b(size)
        )

        // The pivot is recomputed only on a size change and only when centered. layerSize updates
        // either way.
        if (!i.a(layerSize, size)) {
            if (pivotCentered) {
                renderNode.setPivotX(i.c(size) / 2f)
                renderNode.setPivotY(i.b(size) / 2f)
            }
            layerSize = size
        }
    }

    override fun M(offset: Long) {
        // When b0_2.c(offset) holds, the pivot is the center of the current layerSize (100 by 50
        // gives 50,25) and stays centered. Otherwise it takes the two offset components.
        if (b0_2.c(offset)) {
            pivotCentered = true
            renderNode.setPivotX(i.c(layerSize) / 2f)
            renderNode.setPivotY(i.b(layerSize) / 2f)
        } else {
            pivotCentered = false
            renderNode.setPivotX(C0.c_2.d(offset))
            renderNode.setPivotY(C0.c_2.e(offset))
        }
    }

    override fun f(): Boolean = clipRequested

    override fun z(clip: Boolean) {
        clipRequested = clip
        updateClipping()
    }

    private var outlineSet = false

    /**
     * No clip turns both flags off. A clip with an outline set uses clip-to-outline, and a clip
     * without one uses clip-to-bounds. At most one is ever on.
     */
    private fun updateClipping() {
        val requestClip = clipRequested && !outlineSet
        val requestOutline = clipRequested && outlineSet

        if (requestClip != clipToBoundsApplied) {
            clipToBoundsApplied = requestClip
            renderNode.setClipToBounds(requestClip)
        }

        if (requestOutline != clipToOutlineApplied) {
            clipToOutlineApplied = requestOutline
            renderNode.setClipToOutline(requestOutline)
        }
    }

    /**
     * A null outline clears outlineSet, so an active clip switches back to bounds.
     */
    override fun p(outline: Outline?) {
        renderNode.setOutline(outline)
        outlineSet = outline != null
        updateClipping()
    }

    private fun updatePlatformRenderNodeProperties() {
        // Runs once per process: re-applies each render node property to its own value.
        if (initialized.getAndSet(false)) {
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY
            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY
            renderNode.elevation = renderNode.elevation

            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance

            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY

            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)
            renderNode.alpha = renderNode.alpha

            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)

            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)

            val isAtLeastPie = Build.VERSION.SDK_INT >= 28
            if (isAtLeastPie) {
                l_2.a.c(
                    renderNode,
                    l_2.a.a(renderNode)
                )
                l_2.a.d(
                    renderNode,
                    l_2.a.b(renderNode)
                )
            }

            k_2.a.a(renderNode)
            renderNode.setLayerType(0)

            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance, including the first, then disables bound clipping and applies strategy
        // 0, which takes the default branch.
        renderNode.setClipToBounds(false)
        applyCompositingStrategy(0)
    }

    /**
     * Strategy 1 gives a hardware layer with overlapping rendering on. Strategy 2 gives no layer
     * with it off. Any other value gives no layer with it on. Every branch clears the layer paint.
     */
    private fun applyCompositingStrategy(strategy: Int) {
        if (t0_2.a(strategy, 1)) {
            renderNode.setLayerType(LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (t0_2.a(
                strategy, 2)
        ) {
            renderNode.setLayerType(LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    override fun a(): Float = alpha

    override fun e(value: Float) {
        alpha = value
        renderNode.alpha = value
    }

    override fun A(): Int = compositingStrategy

    override fun C(strategy: Int) {
        compositingStrategy = strategy
        // Strategy 1 always maps to a hardware layer. Other values apply as given only while
        // H_2.m(defaultCompositingStrategy, 3) holds, and otherwise fall back to 1.
        if (!t0_2.a(strategy, 1) && H_2.m(defaultCompositingStrategy, 3)) {
            applyCompositingStrategy(compositingStrategy)
        } else {
            applyCompositingStrategy(1)
        }
    }

    override fun L(): Int = defaultCompositingStrategy

    override fun o(): Boolean =
        renderNode.isValid

    override fun N(): Long = ambientShadowColor

    override fun w(value: Long) {
        // Below API 28 neither the field nor the node changes, so N keeps returning the initial
        // color.
        val isAtLeastP = Build.VERSION.SDK_INT >= 28
        if (isAtLeastP) {
            ambientShadowColor = value
            l_2.a.c(renderNode, H_2.D(value))
        }
    }

    override fun v(): Long = spotShadowColor

    override fun D(value: Long) {
        val isAtLeastP = Build.VERSION.SDK_INT >= 28
        if (isAtLeastP) {
            spotShadowColor = value
            l_2.a.d(renderNode, H_2.D(value))
        }
    }

    /**
     * Returns the render node's transform matrix, reusing one instance.
     */
    override fun E(): Matrix {
        // Later calls overwrite this same instance, so a matrix kept from an earlier call changes
        // too.
        val result = matrix ?: Matrix().also {
            matrix = it
        }
        renderNode.getMatrix(result)
        return result
    }

    override fun u(
        canvas: n1.b_2,
        z: LayoutDirection,
        parentLayer: GraphicsLayer,
        graphicsBlock: (Any?) -> Any?
    ) {

        // Opens the node's display list at layerSize, and drawing goes into box until end is
        // called.
        val box = renderNode.start(
            i.c(layerSize),
            i.b(layerSize)
        )
        try {
            canvasOwner.run {
                // Saves the canvas currently held by canvasOwner.a() and swaps in box, so the
                // block draws into the node.
                val androidCanvas = a().s()
                a().t(box)
                val graphicsContext = a()
                val scope = drawScope

                val size = V7.b(layerSize)
                // The five current draw parameters are saved so the finally block can put them
                // back after the block runs.
                val prevDensity = scope.D().D()
                val prevLayoutDirection = scope.D().K()
                val prevBounds = scope.D().A()
                val prevZ = scope.D().N()
                val prevLayer = scope.D().J()
                val params = scope.D()
                params.b0(canvas)
                params.e0(z)
                params.a0(graphicsContext)
                params.f0(size)
                params.c0(parentLayer)

                // k() and g() bracket the block, and g() sits in finally so it runs even if the
                // block throws.
                graphicsContext.k()
                try {
                    graphicsBlock.invoke(scope)
                } finally {
                    graphicsContext.g()
                    val restored = scope.D()
                    restored.b0(prevDensity)
                    restored.e0(prevLayoutDirection)
                    restored.a0(prevBounds)
                    restored.f0(prevZ)
                    restored.c0(prevLayer)
                }
                // Puts the saved canvas back into canvasOwner after recording.
                a().t(androidCanvas)
            }
        } finally {
            // end runs even on an exception, so the display list is always closed.
            renderNode.end(box)
        }
    }

    override fun F(canvas: Canvas) {
        // The target canvas must be a DisplayListCanvas, otherwise the cast throws.
        val androidCanvas = D0.d_2.a(canvas) as DisplayListCanvas
        androidCanvas.drawRenderNode(renderNode)
    }

    /**
     * Nothing to release here.
     */
    override fun g() {}

    override fun k() {
        // Makes the same k_2.a.a call that the one-time setup makes.
        k_2.a.a(renderNode)
    }

    private companion object {
        /**
         * True only until the first instance's constructor flips it.
         */
        private val initialized = AtomicBoolean(true)
    }
}
