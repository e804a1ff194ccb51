/*
 * Maps a paged video list response: the top level carries data, message and status; data carries
 * current_page and last_page as strings plus the entry list under the JSON key data; and each
 * entry describes one video with its counts, thumbnails, owning user and text items. Entries also
 * carry a native ad object, an isAd flag and two view type ints alongside the video fields. Only
 * the outer two classes name their JSON keys; the entry, user and text classes rely on Gson
 * matching keys to field names.
 */
package com.selvivex.shortvideoapp.model;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoList_Model {

    @SerializedName("data")
    private Datas data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private boolean status;

    /**
     * Null when the response has no data key.
     */
    public Datas getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public static class Datas {

        /**
         * Page numbers arrive as strings, so callers must parse them before comparing pages.
         */
        @SerializedName("current_page")
        private String current_page;
        /**
         * The JSON key is data here too, so this list comes from data.data in the response.
         */
        @SerializedName("data")
        private ArrayList<Datass> datass;
        @SerializedName("last_page")
        private String last_page;

        public String getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the list itself; null when that key is absent.
         */
        public ArrayList<Datass> getDatass() {
            return datass;
        }

        public String getLast_page() {
            return last_page;
        }

        /**
         * Gson uses the public no-arg constructor when one exists, so field initializers run and
         * viewType starts at 2 for parsed entries unless the JSON sets it.
         */
        public static class Datass implements Serializable {

            public static final int NATIVES=1;
            public static final int NONATIVE=0;


            /**
             * Counts and timestamps are held as strings exactly as received; with no annotations
             * each JSON key must equal the field name, for example video_thumb.
             */
            private String id, category_id, title, thumbnail, video_thumb, hashtags, video_view,
                    video_share_count, video_save_count, video_like, pos, created_at,
                    updated_at, deleted_at;
            /**
             * Absent keys leave these ints at 0.
             */
            private int user_id, is_active;
            private Users user;
            /**
             * Defaults to 2 both for the no-arg constructor and the long one; setViewType changes
             * it.
             */
            private int viewType=2;
            /**
             * Defaults to 0 and changes only through setViewType1 or a JSON key of the same name.
             */
            private int viewType1;
           /**
            * Filled by the long constructor; Gson sets it only when the JSON has a type key.
            */
           public int type;
           /**
            * Native ad object kept next to the video fields; filled through setAds or the public
            * field, never by either constructor.
            */
           public UnifiedNativeAd ads;
           public boolean isAd;
           /**
            * like_count has no accessors and is read or written through the public field; liked
            * also has a getter and setter.
            */
           public String like_count;
           public String liked;

           /**
            * Public list with accessors; getTexts returns the same list, not a copy.
            */
           public ArrayList<Texts> texts;

           public Datass(){

           }

            /**
             * Fills type, id, category_id, user_id, the thumbnails, hashtags, the count strings,
             * pos, is_active and user from its arguments and sets viewType to 2; viewType1, isAd
             * and ads keep their defaults.
             */
            public Datass(int type, String id, String category_id, int user_id, String thumbnail, String video_thumb, String hashtags, String video_view,
                          String video_share_count, String video_save_count, String video_like, String pos, int is_active, Users user){
                this.type=type;
                this.id=id;
                this.category_id=category_id;
                this.title=title;
                this.user_id=user_id;
                this.thumbnail=thumbnail;
                this.video_thumb=video_thumb;
                this.hashtags=hashtags;
                this.video_view=video_view;
                this.video_share_count=video_share_count;
                this.video_save_count=video_save_count;
                this.video_like=video_like;
                this.pos=pos;
                this.is_active=is_active;
                this.created_at=created_at;
                this.updated_at=updated_at;
                this.deleted_at=deleted_at;
                this.user=user;
                this.liked=liked;
                this.like_count=like_count;
                this.viewType=2;
                this.texts=texts;



            }

            public UnifiedNativeAd getAds() {
                return ads;
            }

            /**
             * Alias for category_id; setCatid writes the same field, so both names refer to one
             * value.
             */
            public String getCatid() {
                return category_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public String getHashtags() {
                return hashtags;
            }

            public String getId() {
                return id;
            }

            public int getIs_active() {
                return is_active;
            }

            public String getLiked() {
                return liked;
            }

            public String getPos() {
                return pos;
            }

            public ArrayList<Texts> getTexts() {
                return texts;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public Users getUser() {
                return user;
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

            public int getViewType() {
                return viewType;
            }

            /**
             * Returns this so calls chain, as in new Datass().setViewType(1).setViewType1(0).
             */
            public Datass setViewType(int viewType) {
                this.viewType = viewType;
                return this;
            }

            public int getViewType1() {
                return viewType1;
            }

            public Datass setViewType1(int viewType1) {
                this.viewType1 = viewType1;
                return this;
            }

            /**
             * Reads the public isAd flag; setAd writes the same field.
             */
            public boolean isAd() {
                return isAd;
            }

            public void setAd(boolean ad) {
                isAd = ad;
            }

            public void setAds(UnifiedNativeAd ads) {
                this.ads = ads;
            }

            public void setCatid(String catid) {
                this.category_id = catid;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setHashtags(String hashtags) {
                this.hashtags = hashtags;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_active(int is_active) {
                this.is_active = is_active;
            }

            public void setLiked(String liked) {
                this.liked = liked;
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

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setUser(Users user) {
                this.user = user;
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
             * One text item attached to a video: its type, owning video id, own id and text,
             * reachable both through public fields and through accessors.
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
            /**
             * Owner summary for a video; followers and id are strings as received rather than
             * numbers.
             */
            public static class Users implements Serializable {

                private String followers, id, profile, username;

                public String getFollowers() {
                    return followers;
                }

                public String getId() {
                    return id;
                }

                public String getProfile() {
                    return profile;
                }

                public String getUsername() {
                    return username;
                }

                public void setFollowers(String followers) {
                    this.followers = followers;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setProfile(String profile) {
                    this.profile = profile;
                }

                public void setUsername(String username) {
                    this.username = username;

                }
            }
        }
    }
}
