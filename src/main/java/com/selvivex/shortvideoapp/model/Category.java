/*
 * Holds a category list response: a list of entries, a message and a status flag, all as public
 * fields with plain getters. Each entry stores icon, name, position and type as strings, an int id
 * and a selected flag, with getters and setters; entries are Serializable, the wrapper is not.
 */
package com.selvivex.shortvideoapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Category {

    public ArrayList<Datas> data;
    public String message;
    public boolean status;

    /**
     * Returns the list itself, not a copy, so changes the caller makes show up here; null if data
     * was never set.
     */
    public ArrayList<Datas> getDatas() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public static class Datas implements Serializable{
        public String category_icon, category_name, category_pos, category_type;
        public int id;
        /**
         * Starts false; only setSelected or a direct write to the field changes it.
         */
        public boolean selected;

        public String getCategory_icon() {
            return category_icon;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_pos() {
            return category_pos;
        }

        public String getCategory_type() {
            return category_type;
        }

        public int getId() {
            return id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCategory_pos(String category_pos) {
            this.category_pos = category_pos;
        }

        public void setCategory_type(String category_type) {
            this.category_type = category_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
