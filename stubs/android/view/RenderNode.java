// Stand-in for the hidden platform class android.view.RenderNode of API 21-28 (absent from android-all 15), with
// the members RenderNodeLayer calls: a node of drawing properties whose display list, recorded through start()/end()
// into a bitmap, a DisplayListCanvas draws with those properties (position, matrix, clip, alpha, layer paint).
// Elevation and shadow colours are kept but no shadow is drawn.
package android.view;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;

public final class RenderNode {
    private Bitmap displayList;
    private int left, top, right, bottom;
    private float scaleX = 1f, scaleY = 1f, translationX, translationY, elevation;
    private float rotation, rotationX, rotationY, cameraDistance = -8f, pivotX, pivotY, alpha = 1f;
    private boolean clipToBounds = true, clipToOutline, overlappingRendering = true;
    private int ambientShadowColor = 0xFF000000, spotShadowColor = 0xFF000000;
    private Outline outline;
    private Paint layerPaint;

    private RenderNode() {
    }

    /**
     * Name and owning view are ignored; the platform keeps the name for debugging.
     */
    public static RenderNode create(String name, View owningView) {
        return new RenderNode();
    }

    public DisplayListCanvas start(int width, int height) {
        return new DisplayListCanvas(width, height);
    }

    public void end(DisplayListCanvas canvas) {
        displayList = canvas.bitmap;
    }

    public boolean isValid() {
        return displayList != null;
    }

    public void discardDisplayList() {
        displayList = null;
    }

    public void setLeftTopRightBottom(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void offsetLeftAndRight(int offset) {
        left += offset;
        right += offset;
    }

    public void offsetTopAndBottom(int offset) {
        top += offset;
        bottom += offset;
    }

    public float getScaleX() { return scaleX; }
    public void setScaleX(float value) { scaleX = value; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float value) { scaleY = value; }
    public float getTranslationX() { return translationX; }
    public void setTranslationX(float value) { translationX = value; }
    public float getTranslationY() { return translationY; }
    public void setTranslationY(float value) { translationY = value; }
    public float getElevation() { return elevation; }
    public void setElevation(float value) { elevation = value; }
    public float getRotation() { return rotation; }
    public void setRotation(float value) { rotation = value; }
    public float getRotationX() { return rotationX; }
    public void setRotationX(float value) { rotationX = value; }
    public float getRotationY() { return rotationY; }
    public void setRotationY(float value) { rotationY = value; }
    public float getCameraDistance() { return cameraDistance; }
    public void setCameraDistance(float value) { cameraDistance = value; }
    public float getPivotX() { return pivotX; }
    public void setPivotX(float value) { pivotX = value; }
    public float getPivotY() { return pivotY; }
    public void setPivotY(float value) { pivotY = value; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float value) { alpha = value; }
    public boolean getClipToOutline() { return clipToOutline; }
    public void setClipToOutline(boolean value) { clipToOutline = value; }
    public void setClipToBounds(boolean value) { clipToBounds = value; }
    public void setOutline(Outline value) { outline = value == null ? null : new Outline(value); }
    /**
     * Empty here, so no layer is made, unlike the platform node, which renders a non-none type
     * into an offscreen layer.
     */
    public void setLayerType(int layerType) { }
    public void setLayerPaint(Paint paint) { layerPaint = paint; }
    public boolean hasOverlappingRendering() { return overlappingRendering; }
    public void setHasOverlappingRendering(boolean value) { overlappingRendering = value; }
    public int getAmbientShadowColor() { return ambientShadowColor; }
    public void setAmbientShadowColor(int color) { ambientShadowColor = color; }
    public int getSpotShadowColor() { return spotShadowColor; }
    public void setSpotShadowColor(int color) { spotShadowColor = color; }

    /** The transform from the node's own space to its position: scale, rotations about the pivot, translation. */
    public void getMatrix(Matrix outMatrix) {
        outMatrix.reset();
        outMatrix.postScale(scaleX, scaleY, pivotX, pivotY);
        if (rotationX != 0f || rotationY != 0f) {
            Camera camera = new Camera();
            camera.setLocation(0f, 0f, cameraDistance);
            camera.rotateX(rotationX);
            camera.rotateY(-rotationY);
            Matrix rotation3d = new Matrix();
            camera.getMatrix(rotation3d);
            rotation3d.preTranslate(-pivotX, -pivotY);
            rotation3d.postTranslate(pivotX, pivotY);
            outMatrix.postConcat(rotation3d);
        }
        outMatrix.postRotate(rotation, pivotX, pivotY);
        outMatrix.postTranslate(translationX, translationY);
    }

    void draw(Canvas canvas) {
        if (displayList == null) {
            return;
        }
        int saved = canvas.save();
        canvas.translate(left, top);
        Matrix matrix = new Matrix();
        getMatrix(matrix);
        canvas.concat(matrix);
        Rect outlineRect = new Rect();
        // Only the outline's bounds clip here: a round rect loses its radius and a path outline
        // falls back to the bounds clip, whereas the platform node clips to the outline's shape.
        if (clipToOutline && outline != null && outline.getRect(outlineRect)) {
            canvas.clipRect(outlineRect);
        } else if (clipToBounds) {
            canvas.clipRect(0, 0, right - left, bottom - top);
        }
        Paint paint = layerPaint == null ? new Paint() : new Paint(layerPaint);
        // Alpha only scales this paint, and hasOverlappingRendering changes nothing here, while
        // the platform node may draw overlapping content through an offscreen layer for alpha.
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        canvas.drawBitmap(displayList, 0f, 0f, paint);
        canvas.restoreToCount(saved);
    }
}
