// Stand-in for MPAndroidChart 3.0.x's PieEntry: one slice's value, with an optional label and data.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value);
        setData(data);
    }

    public PieEntry(float value, String label, Object data) {
        this(value, label);
        setData(data);
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
