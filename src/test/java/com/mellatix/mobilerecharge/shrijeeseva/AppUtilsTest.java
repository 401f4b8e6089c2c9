/*
 * Checks that AppUtils.arrayToString joins entries with commas and skips null and empty ones, so
 * five entries give three.
 */
package com.mellatix.mobilerecharge.shrijeeseva;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppUtilsTest {

	@Test
	public void arrayToStringLeavesOutNullAndEmptyEntries() {
		assertEquals("AIRCEL,BSNL,EXIT", AppUtils.arrayToString(new String[] { "AIRCEL", null, "BSNL", "", "EXIT" }));
	}
}
