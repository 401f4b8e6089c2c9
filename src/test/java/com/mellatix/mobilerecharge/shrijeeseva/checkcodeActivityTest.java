/*
 * Checks checkcodeActivity's grid of ten tiles. Each of the nine operator tiles must open a dialog
 * whose first text is that operator's codename entry. Both the EXIT tile and the back key must
 * finish the activity and start HomeScreenActivity. JUnit creates a new instance for each test, so
 * the field initializers give each test a freshly set-up activity.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class checkcodeActivityTest {

	private final checkcodeActivity activity = Robolectric.setupActivity(checkcodeActivity.class);
	private final GridView grid = (GridView) activity.findViewById(R.id.gridView1);

	@Test
	public void gridHoldsTheTenTilesInOrder() {
		List<String> labels = new ArrayList<String>();
		// Read through the adapter, so the list follows position order, the same order the click
		// tests use.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			labels.add((String) grid.getAdapter().getItem(i));
		}
		assertEquals(Arrays.asList("AIRCEL", "AIRTEL", "BSNL", "IDEA", "RELIANCE", "TATA DOCOMO", "VODAFONE",
				"UNINOR", "ALL DTH", "EXIT"), labels);
	}

	@Test
	public void eachOperatorTileShowsItsOwnCodeSheet() {
		// Positions 0 to 8 are the operators; position 9, EXIT, is tested on its own.
		for (int position = 0; position < 9; position++) {
			grid.performItemClick(null, position, position);
			// getLatestDialog returns the most recently created dialog, and dismiss closes it
			// before the next tile is clicked.
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			List<String> texts = new ArrayList<String>();
			collectTexts(dialog.getWindow().getDecorView(), texts);
			// Relies on codename[position] being the first TextView reached in the depth-first
			// walk of the dialog's decor view.
			assertEquals(checkcodeActivity.codename[position], texts.get(0));
			dialog.dismiss();
		}
	}

	@Test
	public void exitTileReturnsHome() {
		grid.performItemClick(null, 9, 9);
		assertReturnedHome();
	}

	@Test
	public void backReturnsHome() {
		activity.onBackPressed();
		assertReturnedHome();
	}

	/**
	 * Finishing alone is not enough: HomeScreenActivity must also be the next activity started.
	 */
	private void assertReturnedHome() {
		assertTrue(activity.isFinishing());
		assertEquals(HomeScreenActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Collects in depth-first pre-order. TextView subclasses such as Button count as text, and
	 * views that are neither TextView nor ViewGroup are skipped.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
