// Stand-in for PRDownloader's Error: what a failed download reports (the app reads none of it).
package com.downloader;

public class Error {
}
