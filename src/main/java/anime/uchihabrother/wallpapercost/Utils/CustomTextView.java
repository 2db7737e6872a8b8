/*
 * A text view that applies the same bundled regular font as the custom Button. All three
 * constructors call setFont, so inflation from XML with or without a default style still gets the
 * font.
 */
package anime.uchihabrother.wallpapercost.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        setFont();
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    /**
     * Applied with NORMAL style, which replaces any typeface or style set through XML attributes.
     */
    private void setFont() {
        Typeface typeFaceTextView = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        setTypeface(typeFaceTextView, Typeface.NORMAL);
    }
}
