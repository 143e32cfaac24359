/*
 * Formats a digit string as a readable phone number and strips those marks off again.
 */
package com.velnoren.sensi.util;

public class PhoneNumberFormatter {
	public static String formatPhoneNumber(String phone) {

		String output;
		// Digits beyond the last ten become a country code: "15551234567" gives "+1 (555)
		// 123-4567".
		if (phone.length() > 10) {
			output = "+" + phone.substring(0,phone.length()-10) + " ";
			output += "(" + phone.substring(phone.length()-10, phone.length()-7) + ") ";
		} else {
			output = "";
		}

		if (phone.length() == 10) {
			output += "(" + phone.substring(0, 3) + ") ";
		}

		if (phone.length() >= 7) {
			output += phone.substring(phone.length()-7, phone.length()-4);
			output += "-";
		}

		if (phone.length() >= 4) {
			// Four digits alone become an extension such as "x1234". Fewer than four give "".
			if (phone.length() == 4) {
				output += "x";
			}
			output += phone.substring(phone.length()-4);
		}
		return output;
	}
    public static String removePhoneNumberFormatting(String input){
        // Removes whitespace, hyphens and parentheses but keeps "+" and "x".
        return  input.replaceAll("[\\s\\-\\(\\)]", "");
    }
}
