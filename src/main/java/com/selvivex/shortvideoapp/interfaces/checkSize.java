/*
 * Single no-argument callback; implementers decide what onCall does, and no data is passed.
 */
package com.selvivex.shortvideoapp.interfaces;

public interface checkSize {
    void onCall();
}
