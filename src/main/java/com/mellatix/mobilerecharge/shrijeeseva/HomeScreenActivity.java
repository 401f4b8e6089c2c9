/*
 * Sets up the home screen: it shows a grid built by MenuArrayAdapter from the parallel homename
 * and homeimage arrays, and any tile click opens checkcodeActivity. The adapter gets the gate "",
 * which MenuArrayAdapterTest expects to keep each tile's icon visible.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Home screen that a good login opens: a grid whose one tile opens the operator code sheets.
 */
public class HomeScreenActivity extends Activity {

	/**
	 * Parallel to homeimage: the label at index i goes with the image at index i, so both arrays
	 * must keep the same length and order.
	 */
	static final String[] homename = { "CHECK CODE" };
	static final Integer[] homeimage = { R.drawable.phbook };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homegrid);
		// Expects the window to have the default title view: its parent is tinted as the title
		// bar, and that bar's first child is cast to TextView so the title can be centred.
		View title = getWindow().findViewById(android.R.id.title);
		View titleBar = (View) title.getParent();
		titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
		((TextView) ((ViewGroup) titleBar).getChildAt(0)).setGravity(Gravity.CENTER);

		GridView gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(new MenuArrayAdapter(getApplicationContext(), homename, homeimage, ""));
		gv.setOnItemClickListener(new OnItemClickListener() {
			// position is never read, so any tile added to homename would also open
			// checkcodeActivity.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(HomeScreenActivity.this, checkcodeActivity.class));
			}
		});
	}
}
