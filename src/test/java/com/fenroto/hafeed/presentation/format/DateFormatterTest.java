/*
 * Plain JUnit tests of DateFormatter. A well-formed server stamp gives a Russian short date, a
 * 24-hour time, and both joined by a space. Null, an empty string, or a stamp in another layout
 * each give three empty strings.
 */
package com.fenroto.hafeed.presentation.format;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The server's "yyyy-MM-dd HH:mm:ss" stamps, shown in Russian; anything unparsable shows as empty text. */
public class DateFormatterTest {
    @Test
    public void formatsTheServersTimestamp() {
        DateFormatter formatter = new DateFormatter("2026-01-06 21:00:00");
        assertEquals("6 янв. 2026", formatter.formatDate());
        assertEquals("21:00", formatter.formatTime());
        assertEquals("6 янв. 2026 21:00", formatter.formatDateTime());
    }

    @Test
    public void badOrMissingInputGivesEmptyStrings() {
        // The third input has a valid date in the wrong layout, so it must fail just like null and
        // an empty string.
        for (String input : new String[] {null, "", "06.01.2026 21:00"}) {
            DateFormatter formatter = new DateFormatter(input);
            assertEquals("", formatter.formatDate());
            assertEquals("", formatter.formatTime());
            assertEquals("", formatter.formatDateTime());
        }
    }
}
