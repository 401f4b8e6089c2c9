/*
 * Applies the same two checks to MenuArrayAdapter, MenuArrayAdapterRecharge and
 * MenuArrayAdapterSub, all built from the same labels and icons. Each check asks the adapter for
 * the row at position 1 with no view to recycle. It then inspects that row's text and image
 * children.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three grid adapters share one rule: gate "" shows the icon, any other gate hides it. */
@RunWith(RobolectricTestRunner.class)
public class MenuArrayAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Parallel to icons: position 1 pairs AIRTEL with airtel_rgh, which the tests look for.
	 */
	private final String[] labels = { "AIRCEL", "AIRTEL" };
	private final Integer[] icons = { R.drawable.aircel_rgh, R.drawable.airtel_rgh };

	@Test
	public void emptyGateShowsLabelAndIcon() {
		for (ArrayAdapter<String> adapter : adapters("")) {
			// With a null convertView each adapter inflates a new row; a new GridView serves as
			// its parent.
			View row = adapter.getView(1, null, new GridView(context));
			ImageView icon = (ImageView) row.findViewById(R.id.imageViewrecharge);
			assertEquals("AIRTEL", ((TextView) row.findViewById(R.id.textViewgrid)).getText().toString());
			assertEquals(View.VISIBLE, icon.getVisibility());
			// getCreatedFromResId checks that the image was loaded from the resource id at the
			// same position as the label.
			assertEquals(R.drawable.airtel_rgh, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void otherGateHidesIconAndEnlargesText() {
		for (ArrayAdapter<String> adapter : adapters("sub")) {
			View row = adapter.getView(1, null, new GridView(context));
			TextView text = (TextView) row.findViewById(R.id.textViewgrid);
			assertEquals("AIRTEL", text.getText().toString());
			assertEquals(View.GONE, row.findViewById(R.id.imageViewrecharge).getVisibility());
			// getTextSize is in pixels, so 18sp is expected as 18 times scaledDensity; at a
			// scaledDensity of 1.5 that gives 27 px, within 0.01.
			assertEquals(18 * context.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
		}
	}

	/**
	 * Java cannot create a generic array, so a raw ArrayAdapter[] is built and returned as
	 * ArrayAdapter<String>[].
	 */
	@SuppressWarnings("unchecked")
	private ArrayAdapter<String>[] adapters(String gate) {
		return new ArrayAdapter[] { new MenuArrayAdapter(context, labels, icons, gate),
				new MenuArrayAdapterRecharge(context, labels, icons, gate), new MenuArrayAdapterSub(context, labels, icons, gate) };
	}
}
