/*
 * Static helpers that build the drawing tools for the color picker, each sized in
 * density-independent pixels through dpToPx. createCheckerPaint fills shapes with a tiled bitmap.
 * createStrokePaint outlines them in a fixed gray. createCirclePath gives a small circle centered
 * on the origin, so a caller translates the canvas to the spot where the circle belongs before
 * drawing it.
 */
package valririx.rinnegan.sharingan.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.TypedValue;

import valririx.rinnegan.sharingan.R;

class PaintUtils {
    public static float dpToPx(Context context, float dp) {
        // Scales dp by the screen's display metrics; at a density of 2.0, 1.5 dp becomes 3 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static Paint createCheckerPaint(Context context) {
        Paint paint = new Paint();
        Bitmap b = BitmapFactory.decodeResource(context.getResources(),  R.drawable.checker_background);
        // REPEAT on both axes tiles the checker bitmap across the whole filled area instead of
        // stretching its edge pixels.
        paint.setShader(new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        paint.setStrokeWidth(dpToPx(context, 1.5f));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }

    public static Paint createStrokePaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(0xFF808080);
        paint.setStrokeWidth(dpToPx(context, 1.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    public static Path createCirclePath(Context context) {
        Path path = new Path();
        // The radius is 7 dp around (0, 0), so the path lands wherever the current canvas origin
        // is.
        path.addCircle(0f, 0f, dpToPx(context, 7f), Path.Direction.CW);
        return path;
    }
}
