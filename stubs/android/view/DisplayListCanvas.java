// Stand-in for the hidden platform class android.view.DisplayListCanvas of API 21-28 (absent from android-all 15):
// the canvas a RenderNode records into (here a bitmap of the node's size), which draws other render nodes.
package android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DisplayListCanvas extends Canvas {
    final Bitmap bitmap;

    DisplayListCanvas(int width, int height) {
        this(Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888));
    }

    private DisplayListCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    public void drawRenderNode(RenderNode renderNode) {
        renderNode.draw(this);
    }
}
