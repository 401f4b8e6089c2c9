/*
 * Shows the login form and fills it from the default SharedPreferences when the stored remember-me
 * flag is true. On a click it checks that both fields are non-empty, copies them into AppUtils and
 * sends "Auth <pin>" as a GET to the recharge endpoint. A response containing "True" saves the
 * credentials, the remember flag and, for a three-field reply, a user type, then finishes and
 * opens HomeScreenActivity; any other reply or exception is shown in the error view.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

public class LoginActivity extends Activity {

	EditText un;
	EditText pw;
	Button ok;
	TextView error;
	private CheckBox loginchkbxremember;

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Restyles the window's built-in title bar: its parent gets the gradient background and
		// its first child, cast to TextView, is centred.
		View title = getWindow().findViewById(android.R.id.title);
		View titleBar = (View) title.getParent();
		titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
		((TextView) ((ViewGroup) titleBar).getChildAt(0)).setGravity(Gravity.CENTER);////setgravity text	
			
		setContentView(R.layout.login);
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// The font is an asset path named in a string resource; it is applied to both fields, the
		// button and the labels further down.
		String fontName = getResources().getString(R.string.current_font);   ////////////Font Selection
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontName); ///////////Font Selection
        
     
        
		loginchkbxremember=(CheckBox) findViewById(R.id.chkboxremember);
        // The stored number and PIN are read every time but only put into the fields when
        // rememberMe is true.
        String userName = sharedPrefs.getString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE,"");
        String pin = sharedPrefs.getString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, "");
        boolean rememberMe= sharedPrefs.getBoolean(AppUtils.REMEMBERME_PREFERENCE, false);
        loginchkbxremember.setChecked(rememberMe);
    	Log.i("Login", ":userName>"+userName);
		
		un = (EditText) findViewById(R.id.et_un);
		pw = (EditText) findViewById(R.id.et_pw);
		pw.setTransformationMethod(PasswordTransformationMethod.getInstance());
		   
		if(rememberMe)
		{
			un.setText(userName);
			pw.setText(pin);
		}
		else
		{
			un.setText("");
			pw.setText("");
		}
			
        
        
        ok = (Button) findViewById(R.id.btn_login);
        error = (TextView) findViewById(R.id.tv_error);
        
        
        un.setTypeface(tf);
        pw.setTypeface(tf);
        ok.setTypeface(tf);
        error.setTypeface(tf);
        ((TextView) findViewById(R.id.tv_pw)).setTypeface(tf);
        ((TextView) findViewById(R.id.tv_un)).setTypeface(tf);

        
       
         
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {  
				
				// getText().toString() never returns null, so only an empty field is rejected; a
				// field of spaces counts as filled.
				String userName =un.getText().toString();
				String pass = pw.getText().toString();
				if(userName!=null && !userName.equals(""))
				{
					if(pass!=null && !pass.equals(""))
					{
						boolean boolremme=loginchkbxremember.isChecked();	
						
						AppUtils.RECHARGE_REQUEST_MOBILENO=userName;
						AppUtils.RECHARGE_REQUEST_PIN=pass;
						
						// URLEncoder turns the space into "+", so a PIN of 1234 is sent as
						// message=Auth+1234.
						final String message="Auth "+pass;
						 
						try{
							
							String reqURL = AppUtils.RECHARGE_REQUEST_URL;
							String parameters = AppUtils.RECHARGE_REQUEST_URL_PARAMETERS;
							
							parameters = parameters.replaceAll("<message>", URLEncoder.encode(message));
							parameters = parameters.replaceAll("<mobile_number>", userName);
							
							Log.i("login",":"+reqURL);							
							
							String res = CustomHttpClient.executeHttpGet(reqURL+parameters);
							// Removes all whitespace first, so a reply "True, A, B" becomes
							// "True,A,B" before the "True" check and the comma split.
							res = res.replaceAll("\\s+", "");
							Log.i("Response :: ",res);
							
							if(res!=null && !res.equals("") && res.indexOf("True")!=-1){
								Toast.makeText(getApplicationContext(), res , Toast.LENGTH_LONG).show();
								// Only a reply with exactly three comma fields stores a user type,
								// the middle one: "True,A,B" saves "A".
								String arr[]=res.split(",");
								if(arr.length==3)
								{
									String strusrtp=arr[1].trim();		
									
									SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
									SharedPreferences.Editor editor = sharedPrefs.edit();

									editor.putString(AppUtils.USERGPRS_TYPE_PREFERENCE,strusrtp);
									editor.commit();
								}
								
								
								// Number and PIN are saved on every success; the remember flag
								// only decides whether the next start fills them in.
								SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
								SharedPreferences.Editor editor = sharedPrefs.edit();
								
								editor.putString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE,userName);
								editor.putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE,pass);
								editor.putBoolean(AppUtils.REMEMBERME_PREFERENCE,boolremme);
								editor.commit();
								
								// Finishing first keeps the login screen off the back stack behind
								// the home screen.
								finish();
								Intent homeScreenIntent = new Intent( v.getContext(), HomeScreenActivity.class );
								startActivity(homeScreenIntent);
							}else{
								error.setText("Sorry!! Incorrect Mobile Number or Password");
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
							Log.i("LoginActivity", "Exception :: "+e.toString() );
							error.setText(e.toString());
						}
					}
					else
					{
						error.setText("Password field is blank.");
					}
				}
				else
				{
					error.setText("Mobile Number field is blank.");
				}
			}
		});
		
	}
	/**
	 * super.onBackPressed() already finishes this activity; moveTaskToBack(true) then sends the
	 * whole task to the background.
	 */
	public void onBackPressed() {//////////////////overrided code
		
		super.onBackPressed();
		
		finish();
        moveTaskToBack(true);
	}
}
