/*
 * Shows a grid of operator tiles and, on a tap, opens a full-width dimmed dialog whose layout
 * lists that tile's codes. onCreate fills the grid from two static arrays that run side by side,
 * one of names and one of images. The click listener picks the dialog by tile position, so the
 * switch cases must follow the array order. The last tile and the Back key both close this screen
 * and start HomeScreenActivity.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class checkcodeActivity extends Activity {

	/**
	 * Tile labels. The index of each entry is the position the switch in onItemClick handles, so
	 * reordering or inserting here changes which dialog a tile opens.
	 */
	static final String[] codename =
		{ "AIRCEL","AIRTEL","BSNL","IDEA","RELIANCE","TATA DOCOMO","VODAFONE","UNINOR","ALL DTH","EXIT" };

	/**
	 * Images that match codename entry for entry: image i is drawn on tile i, so both arrays must
	 * keep the same length and order.
	 */
	static final Integer[] codeimage =
		{R.drawable.aircel_rgh, R.drawable.airtel_rgh, R.drawable.bsnl_rgh,R.drawable.idea_logo,R.drawable.reliance_rgh,R.drawable.tatadocomo_rgh,
			R.drawable.vodafon_rgh,R.drawable.uninor,R.drawable.dth,R.drawable.exit};

	/**
	 * Static, so it is shared by every instance of this activity. onCreate points it at codeimage
	 * itself rather than at a copy.
	 */
	static Integer[] codefinal = {};
	/**
	 * Labels actually handed to the adapter. They are rebuilt from codename on each onCreate.
	 */
	static String[] codeItems = {};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homegrid);
		// Styles the window's built-in title bar by reaching the parent of its title view. This
		// needs a theme that shows the default title, since otherwise findViewById returns null
		// and the getParent call fails.
		View title = getWindow().findViewById(android.R.id.title);
        View titleBar = (View) title.getParent();
        titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
        ((TextView) ((ViewGroup) titleBar).getChildAt(0)).setGravity(Gravity.CENTER);
		
		GridView gv = (GridView)findViewById(R.id.gridView1);
		// Array assignment shares the arrays instead of copying them, so codeItems starts as
		// codename and codefinal as codeimage.
		codeItems = codename;
		codefinal = codeimage;
		
		// The labels pass through AppUtils.arrayToString and are split back on commas. The adapter
		// gets the entries of this split, and these must still line up one-to-one with codefinal.
		codeItems=AppUtils.arrayToString(codeItems).split(",");
		
		MenuArrayAdapter maa = new MenuArrayAdapter(getApplicationContext(), codeItems, codefinal, "");
		gv.setAdapter(maa);
		maa.notifyDataSetChanged();
        // Position is the tile index in codename order; a position with no matching case does
        // nothing.
        gv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// each operator tile opens a dialog with that operator's codes
				switch (position) {

				case 0:
					// Each tap builds a new Dialog tied to this activity. It is not kept in a
					// field, so no code here dismisses it, and closing is left to the Dialog's own
					// cancel handling.
					final Dialog viewDialog1 = new Dialog(checkcodeActivity.this);
					// Dims the grid behind the dialog while the dialog is showing.
					viewDialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					// Android requires requestWindowFeature before setContentView and throws
					// otherwise, so every case below keeps this same order.
					viewDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					// Inflated with a null parent, so the root's layout params from XML are not
					// applied; the width is forced two lines below instead.
					View dialogView1 = lin1.inflate(R.layout.codeaircel, null);
					viewDialog1.setContentView(dialogView1);
					// Called after setContentView so the dialog spans the screen width while its
					// height follows the inflated content.
					viewDialog1.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog1.show();
					break;
				// Cases 1 to 8 repeat the steps of case 0 and differ only in the inflated layout,
				// which must match the tile at that index.
				case 1:
					final Dialog viewDialog2 = new Dialog(checkcodeActivity.this);
					viewDialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView2 = lin2.inflate(R.layout.codeairtel, null);
					viewDialog2.setContentView(dialogView2);
					viewDialog2.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog2.show();
					break;
				case 2:
					final Dialog viewDialog3 = new Dialog(checkcodeActivity.this);
					viewDialog3.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin3 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView3 = lin3.inflate(R.layout.codebsnl, null);
					viewDialog3.setContentView(dialogView3);
					viewDialog3.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog3.show();
					break;
				case 3:
					final Dialog viewDialog4 = new Dialog(checkcodeActivity.this);
					viewDialog4.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin4 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView4 = lin4.inflate(R.layout.codeidea, null);
					viewDialog4.setContentView(dialogView4);
					viewDialog4.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog4.show();
					break;
				case 4:
					final Dialog viewDialog5 = new Dialog(checkcodeActivity.this);
					viewDialog5.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin5 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView5 = lin5.inflate(R.layout.codereliance, null);
					viewDialog5.setContentView(dialogView5);
					viewDialog5.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog5.show();
					break;
				case 5:
					final Dialog viewDialog6 = new Dialog(checkcodeActivity.this);
					viewDialog6.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin6 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView6 = lin6.inflate(R.layout.codedocomo, null);
					viewDialog6.setContentView(dialogView6);
					viewDialog6.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog6.show();
					break;
				case 6:
					final Dialog viewDialog8 = new Dialog(checkcodeActivity.this);
					viewDialog8.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin8 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView8 = lin8.inflate(R.layout.codevodafone, null);
					viewDialog8.setContentView(dialogView8);
					viewDialog8.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog8.show();
					break;
					
					
				case 7:
					final Dialog viewDialog9 = new Dialog(checkcodeActivity.this);
					viewDialog9.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin9 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView9 = lin9.inflate(R.layout.codeuninor, null);
					viewDialog9.setContentView(dialogView9);
					viewDialog9.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog9.show();
					break;
				case 8:
					final Dialog viewDialog10 = new Dialog(checkcodeActivity.this);
					viewDialog10.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog10.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					
					LayoutInflater lin10 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View dialogView10 = lin10.inflate(R.layout.codealldth, null);
					viewDialog10.setContentView(dialogView10);
					viewDialog10.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewDialog10.show();
					break;
					
					
				// Last tile. finish() only marks this activity to close and the method keeps
				// running, so the home screen is still started. Because this screen is finished,
				// Back from the home screen does not come back here.
				case 9:
					finish();
					Intent inten1 = new Intent(checkcodeActivity.this,HomeScreenActivity.class);
					startActivity(inten1);
					
					break;

				}

			}

		});
	}
	
	@Override
	public void onBackPressed() {

		// Same exit path as the last tile. The default Back would only finish this activity; here
		// the home screen is also started explicitly.
		finish();
		Intent homeScreenIntent = new Intent(checkcodeActivity.this,HomeScreenActivity.class);
		startActivity(homeScreenIntent);
		
	}
}
