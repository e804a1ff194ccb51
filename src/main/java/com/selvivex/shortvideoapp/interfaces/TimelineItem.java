/*
 * Timeline entries report two int type codes, both tagged with the member-less TimelineItemType
 * marker annotation, which only documents them.
 */
package com.selvivex.shortvideoapp.interfaces;

public interface TimelineItem {

    @TimelineItemType
    int getTimelineType();

    @TimelineItemType
    int getViewType();

    @interface TimelineItemType {
    }
}
