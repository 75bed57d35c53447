/*
 * Draws the current month as a grid: a weekday header row, then day numbers placed by column, with
 * a sign-in bitmap beside each day whose bean is flagged. Construction finds how many cells the
 * first row holds (oneLine) from the weekday of the 1st, counts the month's days, and builds one
 * SignInCalendarBean per day. onDraw records each header column's x offset in weekX, and the day
 * loop then indexes into it. Both onMeasure and onDraw build dataTextTop up row by row and then
 * reset it to its base dimension. Changes made through getList() appear on the next draw.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellalio.gongwan.mygw.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends View{

    /**
     * oneLine is the number of day cells in the first row: 7 when the month starts on Sunday, down
     * to 1 when it starts on Saturday. mWhidth is the screen width in pixels, and it serves as the
     * grid width.
     */
    private int weekTextWidth,weekTextHight,space,mWhidth,oneLine;
    private Paint weekPaint = new Paint(),dataPaint = new Paint();
    /**
     * These defaults are overwritten in every constructor by dimension resources in intitpx2dip.
     */
    private int weekPaintWidth = 5,dataPaintWidth = 5,weekTextSize = 40,dataTextSize = 40,CurrentMonthDays,
            weekPaintColor = Color.parseColor("#666666"),dataPaintColor = Color.parseColor("#666666"),weekTop = 40;
    /**
     * Header labels in Calendar order with Sunday first, so column index equals DAY_OF_WEEK minus
     * 1.
     */
    private String[] strings = new String[]{"日","一","二","三","四","五","六"};
    private static final int TOTAL_ROW = 6;
    private static final int TOTAL_COL = 7;
    /**
     * Left x of each header column, appended in onDraw. The day loop reads indexes 0 to 6, which
     * are filled on the first draw.
     */
    private List<Integer> weekX = new ArrayList<>();
    /**
     * One bean per day of the current month, where index 0 is day 1. The list is built once at
     * construction.
     */
    private List<SignInCalendarBean> signInList = new ArrayList<>();
    private String TAG;
    /**
     * Bitmap offsets relative to a day's text, plus the base gap that row baselines accumulate
     * from.
     */
    private int bitmapSkewingX = 20,bitmapSkewingY = 30,dataTextTop = 10;
    private Bitmap bitmap;

    private Context context;

    public CalendarView(Context context) {
        super(context);
        this.context = context;
        mWhidth = context.getResources().getDisplayMetrics().widthPixels;// 获得窗口的宽度
        TAG = getClass().getName();
        // getwhatDay sets oneLine. CurrentMonthDays must be set before initSignInList, which loops
        // up to it.
        getwhatDay();
        CurrentMonthDays = getCurrentMonthDays();
        initSignInList();
        bitmap = BitmapFactory.decodeResource(this.getContext().getResources() , R.mipmap.calendar_signin);
        intitpx2dip();
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mWhidth = context.getResources().getDisplayMetrics().widthPixels;// 获得窗口的宽度
        TAG = getClass().getName();
        getwhatDay();
        CurrentMonthDays = getCurrentMonthDays();
        initSignInList();
        bitmap = BitmapFactory.decodeResource(this.getContext().getResources() , R.mipmap.calendar_signin);
        intitpx2dip();
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mWhidth = context.getResources().getDisplayMetrics().widthPixels;// 获得窗口的宽度
        TAG = getClass().getName();
        getwhatDay();
        CurrentMonthDays = getCurrentMonthDays();
        initSignInList();
        bitmap = BitmapFactory.decodeResource(this.getContext().getResources() , R.mipmap.calendar_signin);
        intitpx2dip();
    }

    /**
     * Converts the layout sizes from dimension resources to pixels, truncating to int, and
     * replaces the field defaults.
     */
    private void intitpx2dip(){
        weekPaintWidth = (int)context.getResources().getDimension(R.dimen.Size3);
        dataPaintWidth = (int)context.getResources().getDimension(R.dimen.Size3);
        weekTextSize = (int)context.getResources().getDimension(R.dimen.Size16);
        dataTextSize = (int)context.getResources().getDimension(R.dimen.Size16);
        dataTextTop = (int)context.getResources().getDimension(R.dimen.Size5);
        bitmapSkewingX = (int)context.getResources().getDimension(R.dimen.Size4);
        bitmapSkewingY = (int)context.getResources().getDimension(R.dimen.Size11);
        weekTop = (int)context.getResources().getDimension(R.dimen.Size15);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        weekPaint.setTextSize(weekTextSize);
        Rect rect = new Rect();
        weekPaint.getTextBounds(strings[0], 0, strings[0].length(), rect);
        weekTextHight = rect.height();
        int thisHeight = weekTextHight+weekTop;
        weekPaint.getTextBounds(strings[0], 0, signInList.get(0).getDay().length(), rect);
        // Adds six row steps to the base gap to reach the last row's baseline. For example, header
        // height 30, weekTop 45 and base 15 give 15 + 6×75 = 465.
        for (int i=0;i<TOTAL_ROW;i++){
            dataTextTop = weekTextHight+weekTop+dataTextTop;
        }
        // Height is that baseline plus two more header steps (2×75 = 150 in the example) plus a
        // Size4 margin.
        setMeasuredDimension(widthMeasureSpec,(int)(dataTextTop+thisHeight*2+context.getResources().getDimension(R.dimen.Size4)));
        // Restores the base gap, because onDraw accumulates from it as well and would otherwise
        // start lower.
        dataTextTop = (int)context.getResources().getDimension(R.dimen.Size5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        weekPaint.setColor(weekPaintColor);
        weekPaint.setAntiAlias(true);
        weekPaint.setStrokeWidth(weekPaintWidth);
        weekPaint.setTextSize(weekTextSize);
        for (int i =0;i<strings.length;i++){
            Rect rect = new Rect();
            weekPaint.getTextBounds(strings[0], 0, strings[i].length(), rect);
            weekTextWidth = rect.width();
            weekTextHight = rect.height();
            // space splits the leftover screen width over seven columns, and column i starts at
            // (labelWidth+space)×i. For example, width 1080 and label 40 give space (1080−280)/7 =
            // 114, so column 2 starts at 308.
            space = (mWhidth - weekTextWidth*strings.length)/(TOTAL_COL);
            canvas.drawText(strings[i], (weekTextWidth+space)*i+space / 3, weekTop, weekPaint);
            weekX.add((weekTextWidth+space)*i);
        }

        dataPaint.setColor(dataPaintColor);
        dataPaint.setAntiAlias(true);
        dataPaint.setStrokeWidth(dataPaintWidth);
        dataPaint.setTextSize(dataTextSize);
        Rect rect = new Rect();
        // Index into signInList of the last drawn day. It starts at −1 so the first increment
        // lands on day 1.
        int subscript = -1;

        for (int i = 0; i < TOTAL_ROW; i++) {
            Log.i(TAG,"weekDataTextTopOne"+dataTextTop);
            // Each row moves the baseline down one header step (header height plus weekTop) from
            // the previous row.
            dataTextTop = weekTextHight+weekTop+dataTextTop;
            Log.i(TAG,"weekTextHight"+weekTextHight);
            Log.i(TAG,"weekTop"+dataTextTop);
            Log.i(TAG,"dataTextTop"+dataTextTop);
            if (i == 0){
                // In the first row, day j goes to column 7−oneLine+j, so day 1 sits under its
                // weekday. A month starting Wednesday has DAY_OF_WEEK 4 and oneLine 4, so day 1
                // goes in column 3.
                for (int j = 0; j<oneLine;j++){
                    subscript = subscript+1;
                    dataPaint.getTextBounds(signInList.get(subscript).getDay(), 0, signInList.get(subscript).getDay().length(), rect);
                    int height = rect.height();
                    int width = rect.width();
                    if (signInList.get(subscript).getDay().length()==1){
                        // A single-digit day is shifted right by the label width minus its own
                        // width, so it lines up with the two-digit days.
                        int skewing = weekTextWidth - width;
                        Log.i(TAG,skewing+"skewing");
                        canvas.drawText(signInList.get(subscript).getDay(), weekX.get(7-oneLine+j) +    space / 3+skewing, (dataTextTop+height)*1, dataPaint);
                        if (signInList.get(subscript).isSignIn()){
                            canvas.drawBitmap(bitmap, weekX.get(7-oneLine+j)+bitmapSkewingX+weekTextWidth+bitmapSkewingX+space / 3, dataTextTop + height * i - height-10, dataPaint);
                        }
                    }else {
                        canvas.drawText(signInList.get(subscript).getDay(), weekX.get(7-oneLine+j), (dataTextTop+height), dataPaint);
                    }
                }
            }else {
                for (int h = 0; h<TOTAL_COL;h++){
                    // Later rows stop once the last day is drawn and leave the remaining cells
                    // empty. Six rows hold up to oneLine + 35 days, which covers 31 days even when
                    // oneLine is 1.
                    if (subscript<(signInList.size()-1)){
                        subscript = subscript+1;
                        Log.i(TAG,subscript+"subscript");
                        dataPaint.getTextBounds(signInList.get(subscript).getDay(), 0, signInList.get(subscript).getDay().length(), rect);
                        int height = rect.height();
                        int width = rect.width();
                        if (signInList.get(subscript).getDay().length()==1){
                            int skewing = weekTextWidth - width;
                            Log.i(TAG,skewing+"skewing");
                            // The baseline adds height×i on top of the accumulated row offset.
                            canvas.drawText(signInList.get(subscript).getDay(), weekX.get(h)+skewing + space / 3, dataTextTop + height * i, dataPaint);
                            if (signInList.get(subscript).isSignIn()){
                                // The bitmap goes to the right of the label width plus
                                // bitmapSkewingX, raised above the baseline by the text height
                                // plus bitmapSkewingY.
                                canvas.drawBitmap(bitmap, weekX.get(h) + weekTextWidth + bitmapSkewingX+space / 3, dataTextTop + height * i - height-bitmapSkewingY, dataPaint);
                            }
                        }else {
                            canvas.drawText(signInList.get(subscript).getDay(), weekX.get(h)+space / 3, dataTextTop + height * i, dataPaint);
                            if (signInList.get(subscript).isSignIn()){
                                canvas.drawBitmap(bitmap, weekX.get(h) + weekTextWidth + bitmapSkewingX+space / 3, dataTextTop + height * i - height-bitmapSkewingY, dataPaint);
                            }
                        }
                    }
                }
            }
        }
        // Resets the base gap so the next draw starts from the same top.
        dataTextTop = (int)context.getResources().getDimension(R.dimen.Size5);
        super.onDraw(canvas);
    }

    /**
     * Moves to the 1st of the current month (adding 0 months changes nothing) and gets its
     * DAY_OF_WEEK (1 for Sunday to 7 for Saturday) from a formatted string. It then sets oneLine
     * to 8 minus that value. The constructors ignore the return value.
     */
    private int getwhatDay(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        Log.i(TAG,sdf.format(cale.getTime())+"getTime");
        int week = getDayofweek(sdf.format(cale.getTime()));
        switch (week) {
            case 1:
                oneLine = 7;
                break;
            case 2:
                oneLine = 6;
                break;
            case 3:
                oneLine = 5;
                break;
            case 4:
                oneLine = 4;
                break;
            case 5:
                oneLine = 3;
                break;
            case 6:
                oneLine = 2;
                break;
            case 7:
                oneLine = 1;
                break;
        }
        return week;
    }

    public int getDayofweek(String date) {
        Calendar cal = Calendar.getInstance();
        // An empty string means today. Otherwise the yyyy-MM-dd text is parsed, and if parsing
        // fails the null date makes getTime throw a NullPointerException.
        if (date.equals("")) {
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            cal.setTime(new Date(getDateByStr2(date).getTime()));
        }
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Returns null when the text does not parse, after printing the stack trace.
     */
    public static Date getDateByStr2(String dd){
        SimpleDateFormat sd = null;
        sd=new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sd.parse(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public int  getCurrentMonthDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        // Rolling day 1 back by one wraps to the month's last day without changing the month. In a
        // 30-day month the result is 30.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }

    private void initSignInList(){
        // Labels are the strings "1" to "N" and every day starts unsigned. onDraw's single-digit
        // check depends on the lengths of these strings.
        for (int i=0 ; i<CurrentMonthDays;i++){
            SignInCalendarBean bean = new SignInCalendarBean();
            bean.setDay((i+1)+"");
            bean.setSignIn(false);
            signInList.add(bean);
        }
    }

    /**
     * Returns the live list, so calling setSignIn on its beans changes what the next draw shows.
     */
    public List<SignInCalendarBean> getList(){
        return signInList;
    }
}
