/*
 * Maps a single-video response: data is one entry object, not a list, alongside message and
 * status. The entry holds a smaller set of video fields than the list model and names the category
 * key catid, with id and user_id as ints. Text items have the same four fields as in the list
 * model.
 */
package com.selvivex.shortvideoapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoModel {

    @SerializedName("data")
    private Datas data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private boolean status;

    public Datas getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public static class Datas implements Serializable {
        /**
         * Gson matches these by field name, so the category arrives under catid here rather than
         * category_id.
         */
        private String catid, title, thumbnail, video_thumb, hashtags, video_view,
                video_share_count, video_save_count, video_like, pos;
        /**
         * Parsed as JSON numbers; absent keys leave them at 0.
         */
        private int id, user_id, is_active;
        /**
         * Gson sets it only when the JSON has an isAd key; otherwise it stays false until setAd.
         */
        public boolean isAd;
        public ArrayList<Texts> texts;

        public String getCatid() {
            return catid;
        }

        public String getHashtags() {
            return hashtags;
        }

        public int getId() {
            return id;
        }

        public int getIs_active() {
            return is_active;
        }

        public String getPos() {
            return pos;
        }

        /**
         * Returns the list itself, or null when the response had no texts key.
         */
        public ArrayList<Texts> getTexts() {
            return texts;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getVideo_like() {
            return video_like;
        }

        public String getVideo_save_count() {
            return video_save_count;
        }

        public String getVideo_share_count() {
            return video_share_count;
        }

        public String getVideo_thumb() {
            return video_thumb;
        }

        public String getVideo_view() {
            return video_view;
        }

        public boolean isAd() {
            return isAd;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setHashtags(String hashtags) {
            this.hashtags = hashtags;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setTexts(ArrayList<Texts> texts) {
            this.texts = texts;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVideo_like(String video_like) {
            this.video_like = video_like;
        }

        public void setVideo_save_count(String video_save_count) {
            this.video_save_count = video_save_count;
        }

        public void setVideo_share_count(String video_share_count) {
            this.video_share_count = video_share_count;
        }

        public void setVideo_thumb(String video_thumb) {
            this.video_thumb = video_thumb;
        }

        public void setVideo_view(String video_view) {
            this.video_view = video_view;
        }

        /**
         * Same shape as the list model's text item but a separate class, so an instance of one
         * cannot be assigned to the other.
         */
        public static class Texts implements Serializable {
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getVideo_id() {
                return video_id;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String type;
            public int video_id;
            public int id;
            public String text;
        }
    }
}
