package com.selvivex.shortvideoapp.gallery;

import com.selvivex.shortvideoapp.interfaces.TimelineItem;

import java.util.GregorianCalendar;

/**
 * The header row opening a group of the timeline; 101 is the type the adapter builds a header
 * holder for.
 */
public class TimelineHeaderModel implements TimelineItem {
    public final GregorianCalendar calendar;
    private String headerText;

    public TimelineHeaderModel(GregorianCalendar calendar) {
        this.calendar = calendar;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public int getTimelineType() {
        return 101;
    }

    @Override
    public int getViewType() {
        return 101;
    }
}
