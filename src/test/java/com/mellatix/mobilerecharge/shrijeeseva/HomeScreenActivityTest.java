/*
 * Sets up HomeScreenActivity under Robolectric and checks that its single CHECK CODE tile starts
 * checkcodeActivity.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

	@Test
	public void checkCodeTileOpensTheCodeSheets() {
		HomeScreenActivity activity = Robolectric.setupActivity(HomeScreenActivity.class);
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		assertEquals("CHECK CODE", grid.getAdapter().getItem(0));

		// A null view still reaches the item listener. Robolectric records the started intent
		// instead of launching it, and the shadow then reads that intent back.
		grid.performItemClick(null, 0, 0);

		assertEquals(checkcodeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
