/*
 * Turns an edit in one of six gemstone weight fields into a full recalculation on the calculator
 * activity, with the mode naming the unit that was typed. Each branch parses the text as a double
 * and passes it, with the activity, to the matching static setter. The activity's isUpdating flag
 * is shared by the watchers: it is set before the setter runs and cleared in a finally block. A
 * watcher that fires while the setter writes the other fields sees the flag set and returns at
 * once.
 */
package app.converter.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvono.ilyasapps.kglbsstconverter.activity_gemstone_weight_calculator;

import util.ErrorReporter;

public final class GemstoneWeightTextWatcher implements TextWatcher {
    /**
     * Modes 0 to 4 map to carats, grams, grains, troy ounces and points, and every other value is
     * treated as ratti.
     */
    public final int mode;
    public final activity_gemstone_weight_calculator activity;

    public GemstoneWeightTextWatcher(activity_gemstone_weight_calculator activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    // isUpdating keeps the fields that the activity fills in from re-triggering a conversion
    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {

            case 0: // Carat input
                // An empty field is skipped, so clearing one field leaves the others holding their
                // last values. For example, the text "2.5" in mode 0 becomes
                // setFromCarats(activity, 2.5).
                if (!activity.isUpdating && s.length() > 0) {
                    try {
                        activity.isUpdating = true;
                        activity_gemstone_weight_calculator.setFromCarats(activity, Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        ErrorReporter.report(e);
                    } finally {
                        // Clearing the flag in finally keeps a failed parse from leaving it set,
                        // which would silence every later edit in all six branches.
                        activity.isUpdating = false;
                    }
                }
                break;

            case 1: // Grams input
                if (!activity.isUpdating && s.length() > 0) {
                    try {
                        activity.isUpdating = true;
                        // This branch follows the same pattern as carats and only the setter
                        // differs, so any change to the guard must be made in all six branches.
                        activity_gemstone_weight_calculator.setFromGrams(activity, Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        ErrorReporter.report(e);
                    } finally {
                        activity.isUpdating = false;
                    }
                }
                break;

            case 2: // Grains input
                if (!activity.isUpdating && s.length() > 0) {
                    try {
                        activity.isUpdating = true;
                        activity_gemstone_weight_calculator.setFromGrains(activity, Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        ErrorReporter.report(e);
                    } finally {
                        activity.isUpdating = false;
                    }
                }
                break;

            case 3: // Troy ounce input
                if (!activity.isUpdating && s.length() > 0) {
                    try {
                        activity.isUpdating = true;
                        activity_gemstone_weight_calculator.setFromTroyOunces(activity, Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        ErrorReporter.report(e);
                    } finally {
                        activity.isUpdating = false;
                    }
                }
                break;

            case 4: // Points input
                if (!activity.isUpdating && s.length() > 0) {
                    try {
                        activity.isUpdating = true;
                        activity_gemstone_weight_calculator.setFromPoints(activity, Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        ErrorReporter.report(e);
                    } finally {
                        activity.isUpdating = false;
                    }
                }
                break;

            default: // Ratti input
                if (!activity.isUpdating && s.length() > 0) {
                    try {
                        activity.isUpdating = true;
                        activity_gemstone_weight_calculator.setFromRatti(activity, Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        ErrorReporter.report(e);
                    } finally {
                        activity.isUpdating = false;
                    }
                }
                break;
        }
    }
}
