/*
 * Draws a fixed sample time bar for a help screen: a row of colored segments along the bottom, a
 * baseline on top of them, a ruler of short and long ticks with time labels on the long ones, and
 * a vertical center line. All positions are derived from the current width and height inside
 * onDraw, and the three paints are created once in init and reused on every draw.
 */
package com.dallatia.camviewplus.help.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dallatia.camviewplus.R;

public class HelpTimeBarView extends View {

    //16:00 时段 颜色
    @ColorInt
    private final static int[] colors = {R.color.timebar_time_color_normal, R.color.timebar_time_color_motion,
            R.color.timebar_time_color_io, R.color.timebar_time_color_intell,
            R.color.timebar_time_color_alarm, R.color.timebar_time_color_pir};

    //刻度长度
    private int rateH = SizeUtils.dp2px(4);
    /**
     * Long ticks, the ones carrying a label, use this length instead of rateH.
     */
    private int wRateH = SizeUtils.dp2px(10);

    /**
     * One label per long tick; onDraw draws exactly four long ticks and picks the label by i / 5 -
     * 1.
     */
    private String[] texts = {"16:00","16:05","16:10","16:15"};

    private Paint linePaint;
    private Paint textPaint;
    private Paint typePaint;

    public HelpTimeBarView(Context context) {
        this(context,null);
    }

    public HelpTimeBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HelpTimeBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public HelpTimeBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The shorter constructors all chain here, so init runs on every construction path.
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SizeUtils.dp2px(12));

        typePaint = new Paint();
        typePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //分段 时间类型色条
        float typeW = getWidth() / (colors.length* 1.0f);
        // Each segment is 9/16 as tall as it is wide; e.g. width 960 gives six segments 160 wide
        // and 90 tall.
        float typeH = 9 * typeW / 16;

        for(int i=0;i<colors.length;i++){
            typePaint.setColor(ContextCompat.getColor(getContext(),colors[i]));
            canvas.drawRect(i * typeW,getHeight() - typeH,(i + 1) * typeW,getHeight(),typePaint);
        }

        // Splits the width into 18 ruler steps; ticks use steps 1 to 17, leaving one free step at
        // each end.
        float temp = getWidth() / 18f;

        // The baseline sits on the top edge of the color segments, and the ticks grow upward from
        // it.
        float bY = getHeight() - typeH;

        //横线
        canvas.drawLine(0,bY,getWidth(),bY,linePaint);

        //竖刻度
        for(int i=4;i<21;i++){
            // i runs from 4 to 20, so bX goes from temp to 17 * temp, and the long ticks at i = 5,
            // 10, 15 and 20 land on steps 2, 7, 12 and 17.
            float bX = temp * (i - 3);
            float yy = bY - rateH;
            if(i % 5 == 0){
                yy = bY - wRateH;

                //英文字符、数字这部分，自己调整了下

                //文字高度
                float dy = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;

                // With a center-aligned paint, the baseline is lifted SizeUtils.dp2px(16) above the long
                // tick's end, adjusted so the text sits around that point using the font metrics.
                canvas.drawText(texts[(i / 5) - 1],bX,yy - SizeUtils.dp2px(16) + (0.5f * dy - dy * ((textPaint.getFontMetrics().bottom) / dy)),textPaint);
            }
            canvas.drawLine(bX,bY,bX,yy,linePaint);
        }

        //中线
        linePaint.setColor(ContextCompat.getColor(getContext(),R.color.timebarSpliteCenterHorizontal));
        // Half the width is step 9 of the ruler, between the second and third labelled ticks.
        canvas.drawLine(getWidth() * 0.5f,0,getWidth() * 0.5f,getHeight(),linePaint);

        // init sets black only once, so without this reset the next onDraw would draw the baseline
        // and ticks in the center-line color.
        linePaint.setColor(Color.BLACK);// 恢复画笔颜色
    }
}
