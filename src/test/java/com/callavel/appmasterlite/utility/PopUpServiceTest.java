/*
 * Checks the floating popup service. Once created, it must add exactly one window whose second
 * child shows the message stored in SettersGettersClass. Dragging the window must shift its layout
 * position by the finger's movement. Clicking the window's first child must remove the window and
 * stop the service.
 */
package com.callavel.appmasterlite.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopUpServiceTest {

    @Test
    public void showsTheMessageOverOtherAppsMovesWhenDraggedAndCloses() {
        // The message is stored before the service is created, because the window and its text are
        // checked right after create.
        new SettersGettersClass().setPopupString("Clear the cache");
        PopUpService service = Robolectric.buildService(PopUpService.class).create().get();
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // The shadow window manager records the views that the service added, so the popup window
        // can be inspected without a screen.
        List<android.view.View> windows = windowManager.getViews();
        assertEquals(1, windows.size());
        ViewGroup window = (ViewGroup) windows.get(0);
        assertEquals("Clear the cache", ((TextView) window.getChildAt(1)).getText().toString());

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int x = params.x;
        int y = params.y;
        // Down at (100, 100) and then move to (150, 70) is a drag of +50 in x and -30 in y, which
        // the window's params must follow.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 70, 0));
        assertEquals(x + 50, params.x);
        assertEquals(y - 30, params.y);

        // The first child acts as the close control.
        window.getChildAt(0).performClick();
        assertTrue(windowManager.getViews().isEmpty());
        // Closing must also stop the service, which shows up as the application's next stopped
        // service.
        assertEquals(PopUpService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
