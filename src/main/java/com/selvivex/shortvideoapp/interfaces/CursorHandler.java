/*
 * Turns a database Cursor into a value of the caller's chosen type T.
 */
package com.selvivex.shortvideoapp.interfaces;

import android.database.Cursor;

public interface CursorHandler<T> {

    public T handle(Cursor cursor);

}
