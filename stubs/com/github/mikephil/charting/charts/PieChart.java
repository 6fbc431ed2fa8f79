// Stand-in for MPAndroidChart's PieChart, which no registry here serves. It keeps what it is
// given and draws one slice per entry, each sweeping its share of the entries' total from the
// rotation angle in the data set's colour of the same index, leaves the hole when that is on and
// draws the centre text in the middle. No animation, gestures, legend, description, transparent
// circle or labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean drawSliceText = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText;
    private float rotationAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public boolean isDrawSliceTextEnabled() {
        return drawSliceText;
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDescription(String description) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    // The hole is never painted, so it is always transparent.
    public void setHoleColorTransparent(boolean transparent) {
    }

    public void setTransparentCircleColor(int color) {
    }

    /** @param percent the hole's radius in percent of the chart's */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    // Nothing is ever highlighted here.
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float innerRadius = drawHole ? radius * holeRadius / 100f : 0f;
        if (data != null) {
            PieDataSet dataSet = data.getDataSet();
            List<Entry> entries = dataSet.getEntries();
            float total = 0f;
            for (Entry entry : entries) {
                total += entry.getValue();
            }
            // With the hole on, each slice is a stroke as wide as the ring between hole and edge.
            float arcRadius = (radius + innerRadius) / 2f;
            slicePaint.setStyle(drawHole ? Paint.Style.STROKE : Paint.Style.FILL);
            slicePaint.setStrokeWidth(radius - innerRadius);
            RectF oval = new RectF(centerX - arcRadius, centerY - arcRadius,
                    centerX + arcRadius, centerY + arcRadius);
            float angle = rotationAngle;
            for (int i = 0; i < entries.size() && total > 0f; i++) {
                float sweep = 360f * entries.get(i).getValue() / total;
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle, sweep, !drawHole, slicePaint);
                angle += sweep;
            }
        }
        int textWidth = (int) (2 * (drawHole ? innerRadius : radius));
        if (drawCenterText && centerText != null && textWidth > 0) {
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(),
                    centerTextPaint, textWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(centerX - textWidth / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
