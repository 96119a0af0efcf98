/*
 * Tests the upcoming screen opened from the home menu. The list shows each title, date and status
 * as timeline rows, with the line hidden above the first entry and below the last. The second test
 * checks that a server error shows the retry alert. It also checks that an activity destroyed
 * before its answer arrives never fills its list.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class UpComingActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.init();
        Screens.signedOut(Screens.host());
    }

    @Test
    public void upcomingTitlesShowAsATimeline() {
        MainActivity home = Screens.home();
        // Clicking the menu item only records the intent; the activity is then built from it, as
        // the system would start it.
        shadowOf(home).clickMenuItem(R.id.upcoming);
        UpComingActivity upcoming = Robolectric.buildActivity(UpComingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = upcoming.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals("[Iron Sentinel 2, Moonlit Palace Season 3, Blade of Sakura Episode 4, Paper Kites: The Sea Wind]",
                Screens.texts(list, R.id.txtTimelineName).toString());
        // Dates keep the order the backend sends rather than being sorted, as row 2 is earlier
        // than row 0.
        assertEquals("[2021-07-02, 2021-07-15, 2021-06-19, 2021-08-20]", Screens.texts(list, R.id.txtTimelineDate).toString());
        assertEquals("[Coming Soon, Coming Soon, This Week, Announced]", Screens.texts(list, R.id.txtTimelineStatus).toString());
        // The line starts at the first entry and ends at the last
        assertEquals(View.INVISIBLE, Screens.item(list, 0).findViewById(R.id.timeline_line_top).getVisibility());
        assertEquals(View.VISIBLE, Screens.item(list, 0).findViewById(R.id.timeline_line_bottom).getVisibility());
        assertEquals(View.INVISIBLE, Screens.item(list, 3).findViewById(R.id.timeline_line_bottom).getVisibility());
    }

    @Test
    public void serverErrorIsShownAndLeavingEarlyDropsTheAnswer() throws Exception {
        MainActivity home = Screens.home();
        Backend.setStatus("upcoming", 500);
        try {
            assertEquals("Please Try Again . . ", Screens.alert(() -> Robolectric.buildActivity(UpComingActivity.class).setup()));
        } finally {
            // Clearing the status in finally keeps a failed assertion from leaving later requests
            // answering 500.
            Backend.setStatus("upcoming", null);
        }
        ActivityController<UpComingActivity> left;
        // The backend answers one request at a time, under its class's lock: holding it keeps the answer back
        synchronized (ClassLoader.getSystemClassLoader().loadClass(Backend.class.getName())) {
            left = Robolectric.buildActivity(UpComingActivity.class).setup();
            left.pause().stop().destroy();
        }
        // After the lock is released, the test waits one real second so the held answer can
        // arrive; a null adapter shows the destroyed activity dropped it.
        long answered = System.currentTimeMillis() + 1000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(((RecyclerView) left.get().findViewById(R.id.recyclerView)).getAdapter());
    }
}
