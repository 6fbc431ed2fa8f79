/*
 * Shows a small draggable floating window holding a close button and a message. The message comes
 * from the static field in SettersGettersClass and is read once in onCreate, so it must be set
 * before the service starts, and later changes don't update the shown text. The window is added in
 * onCreate and removed either by the close button, which also stops the service, or in onDestroy.
 * The layout field being null tells onDestroy which case applied.
 */
package com.callavel.appmasterlite.utility;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callavel.appmasterlite.R;

public class PopUpService extends Service {

    private WindowManager windowManager;
    private LinearLayout layout;
    /**
     * Shared by onCreate, which sets the starting position, and the touch listener, which rewrites
     * x and y while dragging.
     */
    WindowManager.LayoutParams paramsLayout;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layout = new LinearLayout(this);
        LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        linearparams.setMargins(10, 20, 10, 10);
        layout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton button = new ImageButton(this);
        // View.setBackground exists only from Jelly Bean on, so older versions keep the default
        // button look and the accent-colored layout background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(getResources().getDrawable(R.drawable.ic_clear_black_24dp));
            layout.setBackground(getResources().getDrawable(R.drawable.square_border));
        }
        TextView textView = new TextView(this);
        SettersGettersClass settersGettersClass = new SettersGettersClass();
        // Concatenating with an empty string turns a null message into the text "null".
        textView.setText(settersGettersClass.getStrPopupMessage() + "");
        textView.setTextColor(Color.parseColor("#000000"));
        layout.addView(button);
        layout.addView(textView, linearparams);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopService(new Intent(getApplication(), PopUpService.class));
                windowManager.removeView(layout);
                // already removed, so onDestroy must not remove it again
                layout = null;
            }
        });
        // The window is fixed at 375 by 175 pixels and does not take focus, so key input keeps
        // going to whatever is underneath.
        paramsLayout = new WindowManager.LayoutParams(375, 175, WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        paramsLayout.gravity = Gravity.TOP | Gravity.LEFT;
        // The window starts 20% in from the left and 25% up from the bottom: on a 1080 by 1920
        // display that is x = 216 and y = 1920 - 480 = 1440.
        paramsLayout.x = width * 20 / 100;
        paramsLayout.y = height - height * 25 / 100;
        layout.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = paramsLayout.x;
                        initialY = paramsLayout.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The new position is the position at ACTION_DOWN plus the raw finger
                        // movement since then; starting at x 216 and moving 50 pixels right gives
                        // 266.
                        paramsLayout.x = initialX
                                + (int) (event.getRawX() - initialTouchX);
                        paramsLayout.y = initialY
                                + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(layout, paramsLayout);
                        return true;
                }
                return false;
            }
        });


        windowManager.addView(layout, paramsLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (layout != null) {
            windowManager.removeView(layout);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
