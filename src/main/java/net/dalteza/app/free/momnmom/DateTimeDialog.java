/*
 * Shows a dimmed, panel-themed, portrait-locked window holding a date picker and a time picker,
 * and returns the chosen moment to the caller. The pickers are preset from a "time" extra in
 * milliseconds when that extra is non-zero. OK packs the picker values, with seconds set to zero,
 * into milliseconds and returns them under the same "time" key with RESULT_OK. Cancel only
 * finishes, so the caller gets the activity's default result.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

public class DateTimeDialog extends Activity {

    /**
     * Share of darkening applied behind the window: 0 leaves the background clear and 1 makes it
     * black.
     */
    private static final float WINDOW_DIM_VALUE = 0.5f;

    private TimePicker timePicker;
    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window's attributes as a whole; only the dim flag and
        // dim amount are set here.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = WINDOW_DIM_VALUE;
        getWindow().setAttributes(params);

        setContentView(R.layout.datetime_dialog);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        timePicker = (TimePicker) findViewById(R.id.timePicker);
        datePicker = (DatePicker) findViewById(R.id.datePicker);

        Button okBtn = (Button) findViewById(R.id.datetime_dialog_ok);
        Button cancelBtn = (Button) findViewById(R.id.datetime_dialog_cancel);
        okBtn.setOnClickListener(BtnClick);
        cancelBtn.setOnClickListener(BtnClick);

        // A missing extra also reads as 0, so in both cases the pickers keep their own defaults.
        long time = getIntent().getLongExtra("time", 0);
        if (time != 0) {
            Time t = new Time();
            t.set(time);
            // No change listener is set because the picker values are read only when OK is
            // pressed.
            datePicker.init(t.year, t.month, t.monthDay, null);
            timePicker.setCurrentHour(t.hour);
            timePicker.setCurrentMinute(t.minute);
        }
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid,
            boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        // Forcing Theme_Panel on top of the theme already applied gives the activity its
        // panel-style window.
        theme.applyStyle(android.R.style.Theme_Panel, true);
    }

    View.OnClickListener BtnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.datetime_dialog_ok:
                Time time = new Time();
                // Time.set takes second, minute, hour, day, month, year in that order. DatePicker
                // months are 0-based like Time's, so no shift is needed here.
                time.set(0, timePicker.getCurrentMinute(), timePicker.getCurrentHour(),
                        datePicker.getDayOfMonth(), datePicker.getMonth(), datePicker.getYear());
                Intent i = new Intent();
                // toMillis(true) lets Time work out daylight saving on its own instead of trusting
                // its isDst field.
                i.putExtra("time", time.toMillis(true));
                setResult(RESULT_OK, i);
                finish();
                break;
            case R.id.datetime_dialog_cancel:
                finish();
                break;
            }
        }
    };
}
