// For D0.r_2: Compose's CanvasHolder.androidCanvas and AndroidCanvas.internalCanvas are @PublishedApi internal,
// which Kotlin names only inside inline functions; Java reaches them by their JVM names.
package D0;

import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.CanvasHolder;

final class CanvasAccess {
    static Canvas androidCanvas(CanvasHolder holder) {
        return holder.getAndroidCanvas();
    }

    static android.graphics.Canvas internalCanvas(Canvas canvas) {
        return ((AndroidCanvas) canvas).getInternalCanvas();
    }

    static void setInternalCanvas(Canvas canvas, android.graphics.Canvas target) {
        ((AndroidCanvas) canvas).setInternalCanvas(target);
    }
}
