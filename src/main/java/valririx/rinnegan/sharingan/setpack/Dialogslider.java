/*
 * A dialog preference holding an integer picked with a slider, with an optional message and unit
 * suffix taken from android: XML attributes. onCreateDialogView builds the dialog by hand and
 * loads the stored value. Each slider change updates the large value label, saves the value at
 * once and notifies the change listener, so the value is stored while dragging, not on
 * confirmation.
 */
package valririx.rinnegan.sharingan.setpack;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class Dialogslider extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

    private SeekBar slider;
    private TextView valueView;
    private TextView titleView;
    private String titleText;
    private String unitSuffix;
    private int defaultValue, maxValue;
    private Context context;

    public Dialogslider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context=context;

        titleText = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "dialogMessage");
        unitSuffix = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        // Missing attributes fall back to a default of 50 and a maximum of 100.
        defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 50);
        maxValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        // Runs after onCreateDialogView whenever the dialog is bound, re-applying the bounds and
        // currentValue to the slider.
        slider.setMax(maxValue);
        slider.setProgress(currentValue);
    }



    @Override
    protected View onCreateDialogView()
    {
        LinearLayout.LayoutParams params;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(6, 6, 6, 6);

        titleView = new TextView(context);
        if (titleText != null)
            titleView.setText(titleText);
        layout.addView(titleView);

        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER_HORIZONTAL);
        valueView.setTextSize(32);
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        layout.addView(valueView, params);

        slider = new SeekBar(context);
        // With the listener attached before setProgress below, a progress change there already
        // fills the value label and saves the value.
        slider.setOnSeekBarChangeListener(this);
        layout.addView(slider, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        // When persisting, the stored value, or defaultValue if none is stored, replaces whatever
        // onSetInitialValue set.
        if (shouldPersist())
            currentValue = getPersistedInt(defaultValue);

        slider.setMax(maxValue);
        slider.setProgress(currentValue);
        return layout;
    }


    @Override
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch)
    {
        String t = String.valueOf(value);
        // The suffix follows the number directly, so 30 with a suffix of "%" shows "30%".
        valueView.setText(unitSuffix == null ? t : t.concat(unitSuffix));
        if (shouldPersist())
            persistInt(value);

        callChangeListener(Integer.valueOf(value));
    }

    public void onStartTrackingTouch(SeekBar seek) {}
    public void onStopTrackingTouch(SeekBar seek) {}

    private int currentValue = 0;
    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue)
    {
        super.onSetInitialValue(restore, defaultValue);
        // On restore the stored value is used when persisting and 0 otherwise; when not restoring,
        // the default object passed in must be an Integer for the cast.
        if (restore)
            currentValue = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
        else
            currentValue = (Integer)defaultValue;
    }
}
