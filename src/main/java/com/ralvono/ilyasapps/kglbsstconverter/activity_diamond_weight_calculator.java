/*
 * Diamond weight calculator: recalculate reads the selected cut and five measured fields, builds a
 * DiamondWeight through DiamondCalculator, computes it with the stored rounding and writes the
 * carat weight to caratsOutput. onCreate wires every field to ConverterTextWatcher mode 2, the
 * table and buttons to DiamondClickListener codes 0 to 3, and restores the last cut from
 * PreferenceStore. result is shared state: recalculate replaces it, clearInputs drops it, and
 * buildReportText only produces text while it is set.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import app.converter.listeners.BaseActivity;
import app.converter.listeners.ConverterTextWatcher;
import app.converter.listeners.DiamondClickListener;
import app.converter.listeners.TouchListener;

import calculators.DiamondCalculator;

import diamond.DiamondWeight;

import util.ErrorReporter;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import numbers.NumberFormatter;

import org.angmarch.views.NiceSpinner;

import spinners.SpinnerSelectionListener;

import storage.PreferenceStore;

public class activity_diamond_weight_calculator extends BaseActivity {

    public EditText depthInput, lengthInput, widthInput, girdleInput, correctionInput, caratsOutput;

    public boolean pendingUpdate;

    public TextView typeLabel;

    public NiceSpinner typeSpinner;

    public PreferenceStore prefs;

    public ArrayAdapter adapter;

    public DiamondWeight result;

    public static void recalculate(activity_diamond_weight_calculator activity) {
        try {
            // All five fields are parsed before result is assigned, so a parse or creation failure
            // is reported and leaves result and caratsOutput as they were.
            activity.result = DiamondCalculator.createDiamondWeight(activity.typeSpinner.getSelectedItem().toString(),
                    NumberFormatter.parse(activity.lengthInput.getText().toString()),
                    NumberFormatter.parse(activity.widthInput.getText().toString()),
                    NumberFormatter.parse(activity.depthInput.getText().toString()),
                    NumberFormatter.parse(activity.girdleInput.getText().toString()),
                    NumberFormatter.parse(activity.correctionInput.getText().toString()));

            // roundOff, default 2, sets the decimals the weight is shown with here and in
            // buildReportText.
            int roundOff = activity.prefs.preferences.getInt("roundOff", 2);
            activity.result.decimals = roundOff;
            activity.result.calculate();

            activity.caratsOutput.setText(NumberFormatter.format(activity.result.weight, activity.result.decimals) + " carats");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_weight_calculator);

        prefs = new PreferenceStore(activity);

        // The label found under lengthLabel switches between Diameter and Length by cut and also
        // names the first measure line of the report.
        typeLabel = findViewById(R.id.lengthLabel);

        typeSpinner = findViewById(R.id.diamondTypeSpinner);

        TableLayout mainLayout = findViewById(R.id.diamondTable);
        mainLayout.setOnClickListener(new DiamondClickListener(this,0));

        lengthInput = findViewById(R.id.lengthInput);
        widthInput = findViewById(R.id.widthInput);
        depthInput = findViewById(R.id.depthInput);
        girdleInput = findViewById(R.id.girdleInput);
        correctionInput = findViewById(R.id.correctionInput);
        caratsOutput = findViewById(R.id.caratsOutput);

        // Clearing runs before the watchers are attached, so it doesn't fire them.
        clearInputs();

        lengthInput.addTextChangedListener(new ConverterTextWatcher(this, 2));
        widthInput.addTextChangedListener(new ConverterTextWatcher(this, 2));
        depthInput.addTextChangedListener(new ConverterTextWatcher(this, 2));
        girdleInput.addTextChangedListener(new ConverterTextWatcher(this, 2));
        correctionInput.addTextChangedListener(new ConverterTextWatcher(this, 2));
        caratsOutput.addTextChangedListener(new ConverterTextWatcher(this, 2));

        Button copyButton = findViewById(R.id.copyButton);
        Button shareButton = findViewById(R.id.shareButton);
        Button resetButton = findViewById(R.id.resetButton);

        copyButton.setOnClickListener(new DiamondClickListener(this, 1));
        shareButton.setOnClickListener(new DiamondClickListener(this, 2));
        resetButton.setOnClickListener(new DiamondClickListener(this, 3));

        // Twelve cut names; savedType below is looked up by this exact text.
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[]{
                "Round Brilliant",
                "Oval",
                "Princess Cut",
                "Asscher Cut",
                "Cushion Cut",
                "Heart",
                "Baguette",
                "Trillion Cut",
                "Emerald",
                "Radiant Cut",
                "Marquise Cut",
                "Pear"
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnSpinnerItemSelectedListener(new SpinnerSelectionListener(4, this));
        typeSpinner.setOnTouchListener(new TouchListener(0, this));

        // A saved empty string falls back to Heart, as does no saved value; a name not in the list
        // makes ArrayAdapter.getPosition return -1.
        String savedType = prefs.preferences.getString("diamondTypeKey", "Heart");
        if(!savedType.isEmpty()){
            typeSpinner.setSelectedIndex(adapter.getPosition(savedType));
        } else {
            typeSpinner.setSelectedIndex(adapter.getPosition("Heart"));
        }

        // The label follows savedType, not the spinner's selection: only an exact "Round
        // Brilliant" gives the diameter label, so an empty saved value shows "Length (mm)".
        if (savedType.equals("Round Brilliant")){
            typeLabel.setText("Diameter (mm)");
        } else {
            typeLabel.setText("Length (mm)");
        }

        showAdBanner(this);
    }

    /**
     * Also drops result, so buildReportText returns null until the next recalculate. pendingUpdate
     * keeps the watchers from recalculating while the fields are cleared.
     */
    public final void clearInputs() {
        try {
            pendingUpdate = true;
            lengthInput.setText("");
            widthInput.setText("");
            depthInput.setText("");
            girdleInput.setText("");
            correctionInput.setText("");
            caratsOutput.setText("");
            result = null;
            pendingUpdate = false;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final String buildReportText() {
        try {
            if (result != null) {
                // Length, width and depth are always written to 2 decimals whatever roundOff is,
                // and the first measure line takes its label from typeLabel.
                String text = "Diamond Type: " + typeSpinner.getText().toString() + newline
                        + typeLabel.getText().toString() + ": " + NumberFormatter.format(result.length, 2) + newline
                        + "Width (mm): " + NumberFormatter.format(result.width, 2) + newline
                        + "Depth (mm): " + NumberFormatter.format(result.depth, 2) + newline;
                // Girdle and correction lines are added only when their fields hold text; the
                // check is on the field text, not on result.
                if (!girdleInput.getText().toString().isEmpty()) {
                    text += "Girdle Thickness Factor %: " + NumberFormatter.format(result.girdleFactor, 2) + newline;
                }
                if (!correctionInput.getText().toString().isEmpty()) {
                    text += "Weight Correction Factor %: " + NumberFormatter.format(result.correctionFactor, 2) + newline;
                }
                // The ratio is written to 2 decimals, as the other measures: 1.75 becomes "1.75:1".
                String ratio = NumberFormatter.format(result.ratio, 2) + ":1";
                text += "Length to width ratio: " + ratio + newline;
                // Only the weight uses result.decimals, the roundOff read at the last recalculate.
                text += "Diamond Weight: " + NumberFormatter.format(result.weight, result.decimals)
                        + " carats" + newline + newline;
                return text;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // Returns null when result is unset or building the text throws.
        return null;
    }
}
