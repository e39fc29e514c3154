/*
 * Keeps linked unit fields in step as the user types. After each edit it parses the edited field's
 * text into a fresh values object, rounded per the roundOff preference, and writes the converted
 * values into the other fields. Mode 0 serves the blood pressure screen and any mode above 1 the
 * weight screen. Both raise a flag on the activity while writing, so the setText calls, which fire
 * the other fields' watchers, return at once instead of looping. Mode 1 hands off to the density
 * screen, which relies on focus instead of a flag.
 */
package app.converter.listeners;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvono.ilyasapps.kglbsstconverter.R;
import com.ralvono.ilyasapps.kglbsstconverter.activity_blood_pressure_converter;
import com.ralvono.ilyasapps.kglbsstconverter.activity_density_units_converter;
import com.ralvono.ilyasapps.kglbsstconverter.activity_weight_converter;

import numbers.NumberFormatter;

import model.BloodPressureValues;
import model.WeightValues;

import util.ErrorReporter;

public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final BaseActivity activity;
    /**
     * The field this watcher is attached to; its id picks the conversion direction.
     */
    public final EditText input;

    public InputTextWatcher(BaseActivity baseActivity, EditText editText, int i) {
        this.mode = i;
        this.activity = baseActivity;
        this.input = editText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.input;
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                activity_blood_pressure_converter pressureActivity = (activity_blood_pressure_converter) baseActivity;
                // Set while this or another mode 0 watcher writes a field; a nested
                // afterTextChanged caused by that setText stops here.
                if (pressureActivity.converted) {
                    return;
                }
                pressureActivity.converted = true;
                try {
                    String text = editText.getText().toString();
                    BaseActivity prefsContext = pressureActivity.activity;
                    BloodPressureValues newValues = new BloodPressureValues();
                    // roundOff comes from the default shared preferences and is 2 when unset. A
                    // new values object replaces result on every edit, so no state carries over
                    // from earlier input.
                    newValues.roundOff = PreferenceManager.getDefaultSharedPreferences(prefsContext).getInt("roundOff", 2);
                    pressureActivity.result = newValues;
                    if (editText.getId() == R.id.mmHgInput) {
                        // Direction code 1 means the text is in mmHg; only kPa is then written
                        // back.
                        pressureActivity.result.convert(text, 1);
                        TextView textView = pressureActivity.kpaInput;
                        BloodPressureValues values = pressureActivity.result;
                        textView.setText(NumberFormatter.format(values.kpa, values.roundOff));
                    } else if (editText.getId() == R.id.kpaInput) {
                        // Code 2 means kPa input, and mmHg is written back. A field with another
                        // id leaves the new result unconverted.
                        pressureActivity.result.convert(text, 2);
                        TextView textView2 = pressureActivity.mmHgInput;
                        BloodPressureValues values2 = pressureActivity.result;
                        textView2.setText(NumberFormatter.format(values2.mmHg, values2.roundOff));
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                // Reset outside the try so a failed parse or format does not leave conversion
                // blocked for later edits.
                pressureActivity.converted = false;
                return;
            case 1:
                // Programmatic writes to unfocused fields skip conversion, so only the field the
                // user is editing drives convertFromField.
                if (editText.hasFocus()) {
                    activity_density_units_converter densityActivity = (activity_density_units_converter) baseActivity;
                    densityActivity.convertFromField(editText);
                    return;
                }
                return;
            default:
                activity_weight_converter weightActivity = (activity_weight_converter) baseActivity;
                // Same guard as mode 0, on the weight activity's isUpdating flag.
                if (weightActivity.isUpdating) {
                    return;
                }
                weightActivity.isUpdating = true;
                try {
                    String text2 = editText.getText().toString();
                    BaseActivity weightPrefsContext = weightActivity.activity;
                    WeightValues newWeightValues = new WeightValues();
                    newWeightValues.roundOff = PreferenceManager.getDefaultSharedPreferences(weightPrefsContext).getInt("roundOff", 2);
                    weightActivity.weightValues = newWeightValues;
                    if (editText.getId() == R.id.poundsField) {
                        // Codes 1, 2 and 3 mark pounds, kilograms and stones input; each branch
                        // writes the two other units.
                        weightActivity.weightValues.convert(text2, 1);
                        TextView textView3 = weightActivity.kilogramsField;
                        WeightValues weights = weightActivity.weightValues;
                        textView3.setText(NumberFormatter.format(weights.kilograms, weights.roundOff));
                        TextView textView4 = weightActivity.stonesField;
                        WeightValues weights2 = weightActivity.weightValues;
                        textView4.setText(NumberFormatter.format(weights2.stones, weights2.roundOff));
                    } else if (editText.getId() == R.id.kilogramsField) {
                        weightActivity.weightValues.convert(text2, 2);
                        TextView textView5 = weightActivity.poundsField;
                        WeightValues weights3 = weightActivity.weightValues;
                        textView5.setText(NumberFormatter.format(weights3.pounds, weights3.roundOff));
                        TextView textView6 = weightActivity.stonesField;
                        WeightValues weights4 = weightActivity.weightValues;
                        textView6.setText(NumberFormatter.format(weights4.stones, weights4.roundOff));
                    } else if (editText.getId() == R.id.stonesField) {
                        weightActivity.weightValues.convert(text2, 3);
                        TextView textView7 = weightActivity.poundsField;
                        WeightValues weights5 = weightActivity.weightValues;
                        textView7.setText(NumberFormatter.format(weights5.pounds, weights5.roundOff));
                        TextView textView8 = weightActivity.kilogramsField;
                        WeightValues weights6 = weightActivity.weightValues;
                        textView8.setText(NumberFormatter.format(weights6.kilograms, weights6.roundOff));
                    }
                } catch (Exception e2) {
                    ErrorReporter.report(e2);
                }
                // Cleared after the try so an exception cannot leave the weight fields frozen.
                weightActivity.isUpdating = false;
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
