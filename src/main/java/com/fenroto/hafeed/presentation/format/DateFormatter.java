/*
 * Parses a "yyyy-MM-dd HH:mm:ss" string once, in the constructor, and keeps the Date; the three
 * formatters render it in Russian-locale date, time or date-time form. If parsing failed the date
 * stays null, and each formatter then returns an empty string.
 */
package com.fenroto.hafeed.presentation.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
	private Date date;

	public DateFormatter(String sqlDate) {
		parseDate(sqlDate);
	}

	private void parseDate(String date) {
		try {
			String dateFormat = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat instance = new SimpleDateFormat(dateFormat, new Locale("RU"));
			this.date = instance.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String formatDate(){
		if (date != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy", new Locale("RU"));
			return simpleDateFormat.format(date);
		}
		return "";
	}

	public String formatTime() {
		if (date != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", new Locale("RU"));
			return simpleDateFormat.format(date);
		}
		return "";
	}

	public String formatDateTime(){
		if (date != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy HH:mm", new Locale("RU"));
			return simpleDateFormat.format(date);
		}
		return "";
	}
}
