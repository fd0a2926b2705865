/*
 * Shows a seek bar bound to this preference's stored int and writes every move straight back to
 * storage, with no separate save step.
 */
package com.pelralix.themummy;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * A setting from 0 to 100, stored as an int.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.seekbar_preference);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as an int, and is 0 if it is missing.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // On first use the default is stored; otherwise the stored value is kept.
        if (!restorePersistedValue) {
            persistInt((Integer) defaultValue);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar seekBar = view.findViewById(R.id.seekbar);
        seekBar.setProgress(getPersistedInt(0));
        // The listener is attached after setProgress, so binding the view writes nothing back.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        persistInt(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
