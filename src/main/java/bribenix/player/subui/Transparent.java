/*
 * A LinearLayout that paints its own rounded panel beneath its children: an opaque dark-gray fill
 * with a 2px white outline and a 5px corner radius.
 */
package bribenix.player.subui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Transparent extends LinearLayout {
	
    private Paint inner;
    private Paint border;
	
	public Transparent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

	private void init() {
        inner = new Paint();
        inner.setARGB(255, 75, 75, 75);
        inner.setAntiAlias(true);

        border = new Paint();
        border.setARGB(255, 255, 255, 255);
        border.setAntiAlias(true);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2F);
	}	
	
    /**
     * The panel is drawn before super.dispatchDraw so the child views render on top of it; the
     * rect spans the view's measured size.
     */
    protected void dispatchDraw(Canvas canvas) {
        RectF rect = new RectF();
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rect, 5, 5, inner);
        canvas.drawRoundRect(rect, 5, 5, border);
		super.dispatchDraw(canvas);
    }
	
}
