/*
 * Day grouping for the timeline: tells whether two dates fall on the same calendar day and formats
 * a group's header.
 */
package com.selvivex.shortvideoapp.gallery;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public enum GroupingMode {
    DAY;

    public boolean isInGroup(GregorianCalendar first, GregorianCalendar second) {
        // Year and day-of-year must both match, so the same date in two different years stays in
        // separate groups.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * In the default locale, the form ViewHolderVideos.TimelineHeaderViewHolder parses back.
     */
    public String getGroupHeader(GregorianCalendar calendar) {
        return new SimpleDateFormat("EEE, dd MMM yyyy").format(calendar.getTime());
    }
}
