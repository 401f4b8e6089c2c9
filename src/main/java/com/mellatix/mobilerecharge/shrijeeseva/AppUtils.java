/*
 * Holds the constants shared by the recharge screens: preference keys, server request URL
 * templates and a comma-join helper. It also holds two mutable static fields that LoginActivity
 * overwrites on each login attempt. Tokens in angle brackets are placeholders that callers
 * replace, as LoginActivity does for the parameter template.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

public class AppUtils {

	
	public static final String DAILY_REQUEST_URL= "http://203.0.113.10:2953/myDailyStatement?user=<mobile_number>";
	public static final String USER_NAME_EDIT_TEXT_PREFERENCE = "username";
	public static final String PIN_EDIT_TEXT_PREFERENCE = "pin";
	public static final String REMEMBERME_PREFERENCE = "rememberme";
	public static final String USERGPRS_TYPE_PREFERENCE = "usergprs_type_pref";
	
	
	/**
	 * Read once, at class load, from the recharge.server system property, with the built-in base
	 * as the fallback; the trailing "?" lets the parameter template be appended directly.
	 */
	public static final String RECHARGE_REQUEST_URL= System.getProperty("recharge.server", "http://203.0.113.10:2953") + "/SmsRechargeRequest?";
	public static final String RECHARGE_REQUEST_URL_PARAMETERS= "Mob=<mobile_number>&message=<message>&source=GPRSAPP";
	/**
	 * Both start empty; LoginActivity sets them before it sends its auth request, so they hold the
	 * entered values even when that login fails.
	 */
	public static  String RECHARGE_REQUEST_MOBILENO = "";
	public static  String RECHARGE_REQUEST_PIN = "";
	
	public static final String REFUND_REQUEST_URL= "http://203.0.113.10:2953/Credit_Detail?username=<mobile_number>";
	
	public static final String DETAIL_REQUEST_URL= "http://203.0.113.10:2953/myDetailStatement?user=<mobile_number>&fromDate=<dt1>&toDate=<dt2>";
	public static final String TOPUP_REQUEST_URL= "http://203.0.113.10:2953/myBalanceUpdate?user=<mobile_number>";
	public static final String RECHREPORT_REQUEST_URL = "http://203.0.113.10:2953/RechargeReport?username=<mobile_number>&typename=<utyp>&fromDate=<dt1>&toDate=<dt2>";
	
	//FREECHARGE
	public static final String Plan_Api="https://www.freecharge.in/rest/plans/<opr>/<cir>/Mobile";
	public static final String Operator_Api="https://www.freecharge.in/rest/operators/mapping/V/<mobno>";

	/**
	 * Skips null and empty entries and puts commas only between kept ones, e.g. {"", "a", null,
	 * "b"} gives "a,b"; a null array throws NullPointerException at data.length.
	 */
	public static String arrayToString(final String[] data) {

		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < data.length; i++) {
			if(i==0)
			{
				if(data[i]!=null&&!data[i].equals(""))
				sb.append(data[i]);				
			}
			else
			{
				if(data[i]!=null&&!data[i].equals(""))
				sb.append(sb.length() > 0 ? "," + data[i] : data[i]);
			}
		}

		return sb.toString();
	}

}
