// Shim over the real recyclerview DefaultItemAnimator under its shortened name.
package h0;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k_2 extends DefaultItemAnimator {
}
