// Stand-in for material's date picker: Q() switches its input mode between calendar and text entry.
package com.google.android.material.datepicker;

public class n_2 {
    public boolean textInputMode;

    public void Q() {
        textInputMode = !textInputMode;
    }
}
