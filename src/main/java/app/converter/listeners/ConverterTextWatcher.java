/*
 * Routes text changes from converter fields to the owning screen, with the mode choosing the field
 * and the screen. Modes 0 and 1 cast the owner to the liquid volume converter and convert only
 * from a field that currently has focus. Any other mode casts it to the diamond weight calculator
 * and recalculates under a guard flag.
 */
package app.converter.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvono.ilyasapps.kglbsstconverter.activity_diamond_weight_calculator;
import com.ralvono.ilyasapps.kglbsstconverter.activity_liquid_volume_converter;

public final class ConverterTextWatcher implements TextWatcher {
    /**
     * Fixed at construction, the mode decides both which callback acts and which type the owner is
     * cast to. A mode that does not suit the owner throws ClassCastException on the first edit.
     */
    public final int mode;
    public final BaseActivity owner;

    public ConverterTextWatcher(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {

            case 0:
                break;

            case 1: {
                activity_liquid_volume_converter a =
                        (activity_liquid_volume_converter) owner;

                // Because of the focus check, text written into the output field by code, while
                // the user is typing elsewhere, does not start a conversion back from it.
                if (a.outputField.hasFocus()) {
                    a.convertFromField(a.outputField);
                }
            }
            break;

            default: {}
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // not used but REQUIRED
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {

            case 0: {
                activity_liquid_volume_converter a =
                        (activity_liquid_volume_converter) owner;

                if (a.inputField.hasFocus()) {
                    a.convertFromField(a.inputField);
                }
            }
            break;

            case 1:
                break;

            default: {
                activity_diamond_weight_calculator a =
                        (activity_diamond_weight_calculator) owner;

                // pendingUpdate keeps the recalculation from re-entering itself
                if (!a.pendingUpdate) {
                    a.pendingUpdate = true;
                    activity_diamond_weight_calculator.recalculate(a);
                    a.pendingUpdate = false;
                }
            }
            break;
        }
    }
}
