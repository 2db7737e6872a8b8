/*
 * An AppCompatButton that applies a regular font bundled in assets. Every constructor calls
 * setFont, so the font is set both when the button is built in code and when it is inflated from
 * XML.
 */
package anime.uchihabrother.wallpapercost.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class Button extends AppCompatButton {

    public Button(Context context) {
        super(context);
        setFont();
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    /**
     * Loads a new Typeface from the asset file for each button instance; a missing asset makes
     * construction throw.
     */
    private void setFont() {
        Typeface typeFaceTextView = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        setTypeface(typeFaceTextView, Typeface.NORMAL);
    }
}
