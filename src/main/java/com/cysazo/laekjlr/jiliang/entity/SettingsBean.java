package com.cysazo.laekjlr.jiliang.entity;

import java.util.ArrayList;

/**
 * The DanMu display settings: duration of one pass in ms, text size, text and background colours
 * (ARGB), px (1 normal, 2 rotated to 270 degrees), texttype (effect codes: 1 shadow, 2 full
 * brightness, 3 glow, 4 stroke), bgpic (0 for the colour, 1 to 7 a picture) and face (1 to 6 a
 * font).
 */
public class SettingsBean {
    private int duration;
    private int size;
    private int textcolor;
    private int bgcolor;
    private int px;
    private ArrayList<Integer> texttype;
    private int bgpic;
    private int face;

    public SettingsBean(int duration, int size, int textcolor, int bgcolor, int px, ArrayList<Integer> texttype, int bgpic, int face) {
        this.duration = duration;
        this.size = size;
        this.textcolor = textcolor;
        this.bgcolor = bgcolor;
        this.px = px;
        this.texttype = texttype;
        this.bgpic = bgpic;
        this.face = face;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    public int getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public ArrayList<Integer> getTexttype() {
        return texttype;
    }

    public int getBgpic() {
        return bgpic;
    }

    public void setBgpic(int bgpic) {
        this.bgpic = bgpic;
    }

    public int getFace() {
        return face;
    }

    public void setFace(int face) {
        this.face = face;
    }
}
