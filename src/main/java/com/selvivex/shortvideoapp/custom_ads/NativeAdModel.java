/*
 * Holds an ad-list response as Gson parses it: a status flag, a message and a list of ad entries.
 * Each entry carries the strings the adapters display (icon, media, name, title) plus package
 * name, link and id.
 */
package com.selvivex.shortvideoapp.custom_ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NativeAdModel {
    /**
     * Gson maps the JSON key "data" to this list; there is no setter, so only parsing fills it,
     * and it stays null if the key is missing.
     */
    @SerializedName("data")
    private ArrayList<Datass> datass;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Boolean status;

    public ArrayList<Datass> getDatass() {
        return datass;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Its fields have no SerializedName, so Gson matches JSON keys to the field names exactly,
     * such as "ads_icon" and "ads_package_name".
     */
    public static class Datass {
        private String ads_icon;
        private String ads_media;
        private String ads_name;
        private String ads_package_name;
        private String ads_title;
        private String ads_url;
        private String id;

        public String getAds_icon() {
            return ads_icon;
        }

        public String getAds_media() {
            return ads_media;
        }

        public String getAds_name() {
            return ads_name;
        }

        public String getAds_package_name() {
            return ads_package_name;
        }

        public String getAds_title() {
            return ads_title;
        }

        public String getAds_url() {
            return ads_url;
        }

        public String getId() {
            return id;
        }

        public void setAds_icon(String ads_icon) {
            this.ads_icon = ads_icon;
        }

        public void setAds_media(String ads_media) {
            this.ads_media = ads_media;
        }

        public void setAds_name(String ads_name) {
            this.ads_name = ads_name;
        }

        public void setAds_package_name(String ads_package_name) {
            this.ads_package_name = ads_package_name;
        }

        public void setAds_title(String ads_title) {
            this.ads_title = ads_title;
        }

        public void setAds_url(String ads_url) {
            this.ads_url = ads_url;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
