package l;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the compat library's spinner dropdown: V its anchor, T the anchor's visible bounds.
 */
public class M extends C0_2 {
    public final View V;
    public final Rect T = new Rect();

    public M(Context context, View anchor) {
        super(context, anchor);
        this.V = anchor;
    }

    /**
     * Whether the dropdown shows.
     */
    public boolean a() {
        return N.isShowing();
    }

    /**
     * Sizes the dropdown to its anchor's width.
     */
    public void s() {
        // Takes the anchor's whole width here; the compat dropdown subtracts the spinner's padding
        // or fits its content.
        N.setWidth(V.getWidth());
    }

    /**
     * Shows the dropdown with the given text direction and alignment.
     */
    public void m(int textDirection, int textAlignment) {
        N.getContentView().setTextDirection(textDirection);
        N.getContentView().setTextAlignment(textAlignment);
        s();
        e();
    }
}
