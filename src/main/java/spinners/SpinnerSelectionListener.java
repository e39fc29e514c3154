/*
 * Each spinner gets its own instance. On a pick it casts owner to the activity its mode names,
 * saves the picked text in that activity's preferences, and asks the activity to convert or
 * recalculate. The two spinners of a unit screen share one pair of preference keys and are told
 * apart by comparing the spinner field with the activity's inputUnitSpinner.
 */
package spinners;

import android.view.View;

import app.converter.listeners.BaseActivity;

import com.ralvono.ilyasapps.kglbsstconverter.activity_density_units_converter;
import com.ralvono.ilyasapps.kglbsstconverter.activity_diamond_weight_calculator;
import com.ralvono.ilyasapps.kglbsstconverter.activity_liquid_volume_converter;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * Mode 2 serves the density unit spinners, 3 the liquid volume unit spinners and any other value
 * the diamond type spinner. Each saves the pick where onCreate restores it from, then converts
 * again.
 */
public final class SpinnerSelectionListener implements OnSpinnerItemSelectedListener {
    public final int mode;
    /**
     * Typed Object so the two-argument constructor accepts any owner; onItemSelected casts it, so
     * an owner that does not match the mode throws ClassCastException.
     */
    public final Object owner;
    public final NiceSpinner spinner;

    public SpinnerSelectionListener(BaseActivity owner, int mode, NiceSpinner spinner) {
        this.mode = mode;
        this.owner = owner;
        this.spinner = spinner;
    }

    /**
     * Leaves spinner null, so in modes 2 and 3 the comparison with inputUnitSpinner never matches
     * and the pick is saved under spinnerVolumeOutput; the diamond mode never reads spinner.
     */
    public SpinnerSelectionListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.spinner = null;
    }

    @Override
    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        // The item's text, not its position, is what gets saved and, for the diamond type, what
        // picks the label.
        String picked = parent.getSelectedItem().toString();
        switch (mode) {
            case 2: {
                activity_density_units_converter a = (activity_density_units_converter) owner;
                // A reference comparison: only the very spinner held as inputUnitSpinner writes
                // spinnerVolumeInput, and every other spinner, a null one included, writes
                // spinnerVolumeOutput.
                String key = spinner == a.inputUnitSpinner ? "spinnerVolumeInput" : "spinnerVolumeOutput";
                a.prefs.preferences.edit().putString(key, picked).apply();
                a.convertFromFocusedField();
                break;
            }
            case 3: {
                activity_liquid_volume_converter a = (activity_liquid_volume_converter) owner;
                // The same two key names as the density case, written through the activity's
                // preferences field.
                String key = spinner == a.inputUnitSpinner ? "spinnerVolumeInput" : "spinnerVolumeOutput";
                a.preferences.preferences.edit().putString(key, picked).apply();
                a.convertFocusedField();
                break;
            }
            default: {
                activity_diamond_weight_calculator a = (activity_diamond_weight_calculator) owner;
                a.prefs.preferences.edit().putString("diamondTypeKey", picked).apply();
                // The first measure is a diameter for Round Brilliant and a length for every other
                // shape.
                a.typeLabel.setText(picked.equals("Round Brilliant") ? "Diameter (mm)" : "Length (mm)");
                // Runs after the label and the saved type are updated.
                activity_diamond_weight_calculator.recalculate(a);
                break;
            }
        }
    }
}
