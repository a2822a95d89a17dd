/*
 * A dialog preference that lets the user pick a color from a ring of hues and shows the saved
 * color as a small swatch in the preference row. onBindView inflates the swatch into the row's
 * widget frame and colors it from the stored value or the XML default. onPrepareDialogBuilder
 * builds the dialog around an inner ColorWheelView seeded with the stored color. Touches on the
 * wheel change the indicator paint's color, which holds the current selection; the positive button
 * and onDialogClosed both write a color back as an int under the preference key.
 */
package valririx.rinnegan.sharingan.setpack;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import valririx.rinnegan.sharingan.R;

public class ColorDialogPreference extends DialogPreference {

    /**
     * Last color the wheel reported on finger lift; while it is 0, onDialogClosed writes nothing.
     */
    private int pickedColor = 0;
    private int defaultColor = 0;
    private String prefKey;
    private View thumbnailView;
    public ColorDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:defaultValue as an int, falling back to 50 when the attribute is absent.
        defaultColor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 50);
        // The raw android:key string, used to read the stored color directly from shared
        // preferences when the dialog opens.
        prefKey = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "key");
    }

    private View inflateThumbnail(View view) {
        final LinearLayout frame = view.findViewById(android.R.id.widget_frame);
        frame.setVisibility(View.VISIBLE);
        // Clearing the frame first keeps a rebind from stacking a second swatch beside the old
        // one.
        frame.removeAllViews();
        final int layout = isEnabled() ? R.layout.color_preference_thumbnail
                : R.layout.color_preference_thumbnail_disabled;
        LayoutInflater.from(getContext()).inflate(layout, frame);
        return frame.findViewById(R.id.thumbnail);
    }

    private Integer loadSavedColor() {
        // Only a missing key falls back to defaultColor; Color.GRAY is what getPersistedInt
        // returns when this preference does not persist.
        return getSharedPreferences().contains(getKey())
                ? getPersistedInt(Color.GRAY)
                : defaultColor;
    }

    private void updateThumbnail(Integer value) {
        if (thumbnailView != null) {
            // A null value hides the swatch and paints its preview transparent; otherwise the
            // swatch shows that color.
            thumbnailView.setVisibility(value != null ? View.VISIBLE : View.GONE);
            thumbnailView.findViewById(R.id.colorPreview).setBackgroundColor(value != null ? value : Color.TRANSPARENT);
        }
    }

    @Override
    protected void onBindView(View view) {
        // The swatch must exist before updateThumbnail runs, since updateThumbnail does nothing
        // while thumbnailView is null.
        thumbnailView = inflateThumbnail(view);
        updateThumbnail(loadSavedColor());
        super.onBindView(view);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult){
            // A pickedColor of 0 means no finger lift was recorded, and the stored value is left
            // as it is here.
            if (pickedColor != 0) {
                persistInt(pickedColor);
            }
        }
        super.onDialogClosed(positiveResult);
    }

    private ColorPickListener colorListener = null;
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        colorListener = new ColorPickListener() {};
        // Seeds the wheel with the color stored under prefKey, or defaultColor when nothing is
        // stored yet.
        int oldcolor =  getSharedPreferences().getInt(prefKey, defaultColor);
        ColorWheelView view = new ColorWheelView(getContext(), colorListener, oldcolor);
        builder.setTitle(null)
                .setView(view)
                .setPositiveButton(getPositiveButtonText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The indicator color is read at click time, so it reflects the latest
                        // touch.
                        updateThumbnail(view.getSelectedColor());
                        persistInt(view.getSelectedColor());
                    }
                });
        super.onPrepareDialogBuilder(builder);
    }



    public interface ColorPickListener {}


    private class ColorWheelView extends View {

        /**
         * Nine stops spread evenly around the sweep gradient; the first and last are equal, so the
         * ring has no seam where the angle wraps.
         */
        private final int[] hueColors = {
                0xFF000000,
                0xFF800000,
                0xFF808000,
                0xFF008000,
                0xFF008080,
                0xFF000080,
                0xFF800080,
                0xFF800000,
                0xFF000000,
        };

        /**
         * Starting sizes only; onMeasure recomputes all three from the space offered.
         */
        private int radius = 100;
        private int centerYOffset = 100;
        private int innerRadius = 32;

        private Paint wheelPaint = null;
        private Paint indicatorPaint = null;
        private boolean highlighted = false;

        ColorWheelView(Context context, ColorPickListener listener, int color) {
            super(context);

            wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The gradient is centered at (0, 0); onDraw translates the canvas to the wheel center
            // so the sweep lines up with the ring.
            wheelPaint.setShader(new SweepGradient(0, 0, hueColors, null));
            wheelPaint.setStyle(Paint.Style.STROKE);
            // A 64 px stroke makes the ring a wide band; onDraw and onTouchEvent both subtract
            // half of this width from the horizontal center.
            wheelPaint.setStrokeWidth(64f);

            indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            indicatorPaint.setColor(color);
            indicatorPaint.setStrokeWidth(5f);
        }

        private int lerp(int a, int b, float t) {
            // Linear interpolation with rounding; lerp(0, 128, 0.4) gives 0 + round(51.2) = 51.
            return a + Math.round(t * (b - a));
        }

        private int interpolateColor(int[] colors, float unit) {
            // Clamping both ends keeps unit 1 from reading past the last stop.
            if (unit <= 0) {
                return colors[0];
            }
            if (unit >= 1) {
                return colors[colors.length - 1];
            }

            // With nine colors, unit 0.3 gives p = 2.4, so i = 2 and each channel lies 40 percent
            // of the way from colors[2] to colors[3].
            float p = unit * (colors.length - 1);
            int i = (int) p;
            p -= i;

            // Now p is just the fractional part [0...1) and i is the index
            int c0 = colors[i];
            int c1 = colors[i + 1];
            int a = lerp(Color.alpha(c0), Color.alpha(c1), p);
            int r = lerp(Color.red(c0), Color.red(c1), p);
            int g = lerp(Color.green(c0), Color.green(c1), p);
            int b = lerp(Color.blue(c0), Color.blue(c1), p);

            return Color.argb(a, r, g, b);
        }

        private int getSelectedColor() {
            return indicatorPaint.getColor();
        }

        public int measureDimension(int measureSpecMode, int measureSpecSize) {
            // AT_MOST and EXACTLY both take the offered size; an unspecified dimension falls back
            // to 100 px.
            if (measureSpecMode == MeasureSpec.AT_MOST ||
                    measureSpecMode == MeasureSpec.EXACTLY) {
                return measureSpecSize;
            } else {
                return 100;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            //Draw the hue circle
            int px = getRootView().getWidth() / 2 - (int) (wheelPaint.getStrokeWidth() / 2F);
            // px puts the center half a stroke left of the root view's middle; a root 1080 px wide
            // gives 540 - 32 = 508.
            float stroke = wheelPaint.getStrokeWidth();
            // The stroke is centered on the oval, so with radius 200 the band spans w - 32 to w +
            // 32, that is 104 to 168 px from the center.
            float w = radius - stroke;
            canvas.translate(px, centerYOffset);
            canvas.drawOval(new RectF(-w, -w, w, w), wheelPaint);
            //Draw selected color circle
            canvas.drawCircle(0, 0, innerRadius, indicatorPaint);

            //Draw outer highlighting circle if highlighted is true
            if (highlighted) {
                // setAlpha changes the paint's color, so the color is saved first and restored
                // afterwards along with the FILL style.
                int color = indicatorPaint.getColor();
                indicatorPaint.setStyle(Paint.Style.STROKE);
                indicatorPaint.setAlpha(0x80);
                canvas.drawCircle(0, 0, innerRadius + indicatorPaint.getStrokeWidth(), indicatorPaint);
                indicatorPaint.setStyle(Paint.Style.FILL);
                indicatorPaint.setColor(color);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int chosenWidth = measureDimension(widthMode, widthSize);
            int chosenHeight = measureDimension(heightMode, heightSize);
            // The wheel fits the smaller half-dimension; offered 600 by 400 px, radius = 200,
            // innerRadius = 40, and the view asks for 1200 by 400 px.
            radius = Math.min(chosenWidth / 2, chosenHeight / 2);
            centerYOffset = radius;
            innerRadius = radius / 5;
            setMeasuredDimension(radius * 6, radius * 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            //Places in a circle around (0, 0)
            float x = event.getX() - (getRootView().getWidth() / 2 - (int) (wheelPaint.getStrokeWidth() / 2F));
            // x uses the same horizontal center as onDraw and y uses centerYOffset, so the angle
            // below is measured around the drawn ring.
            float y = event.getY() - centerYOffset;
            switch (event.getAction()) {
                // ACTION_DOWN has no break and falls through, so a first touch picks a color just
                // like a move.
                case MotionEvent.ACTION_DOWN: {
                }
                case MotionEvent.ACTION_MOVE: {
                    float angle = (float) Math.atan2(y, x);
                    // need to turn angle [-PI ... PI] into unit [0....1]
                    float unit = (float) (angle / (2 * Math.PI));
                    if (unit < 0) {
                        unit += 1;
                    }
                    //Set color based on angle of touch
                    indicatorPaint.setColor(interpolateColor(hueColors, unit));

                    //Redraw with the chosen color
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP:
                    // The selection reaches pickedColor only when the finger lifts.
                    pickedColor=indicatorPaint.getColor();
                    return true;
            }
            // Returning true for every event keeps the gesture's later MOVE and UP events coming
            // to this view.
            return true;
        }
    }
}
