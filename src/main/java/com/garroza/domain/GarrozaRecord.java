/*
 * Carries one player's result between DBManager and its callers: add writes the text fields into
 * runbeardrecord, and queryAll fills every field back from that table. playmode has no column in
 * runbeardrecord; queryAll copies it from the matching eachbureau row through selectMode. All
 * score-like values are kept as strings, matching the text columns that store them.
 */
package com.garroza.domain;

/*每局记录实体 用来保存每个人的打鸟个数，拖鸟个数，和胡子成绩*/
public class GarrozaRecord {
    /**
     * Filled only when read back by queryAll; add lets the database assign the _id.
     */
    private int id;  //主键id
    private String playername;//玩家名字
    private String hitbird;//打鸟
    private String dragbird;//拖鸟
    private String huziscore;//胡子成绩
    private String resultscore;//结果成绩
    /**
     * Not stored with the record; stays 0 until queryAll sets it, and is also 0 when the round row
     * is missing.
     */
    private int playmode; //玩家所属模式
    private String everybirdresult;//每个鸟的结果
    private String dragbirdresult;//拖鸟的结果
    /**
     * Holds the _id of an eachbureau row once read back; DBManager.add uses the new round's id
     * instead of this value.
     */
    private int bureauid;//记录属于第几局的id
    /**
     * 以下方法是get 和set方法
     */

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlayername() {
        return playername;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }

    public String getHuziscore() {
        return huziscore;
    }

    public void setHuziscore(String huziscore) {
        this.huziscore = huziscore;
    }

    public String getHitbird() {
        return hitbird;
    }

    public void setHitbird(String hitbird) {
        this.hitbird = hitbird;
    }

    public String getDragbird() {
        return dragbird;
    }

    public void setDragbird(String dragbird) {
        this.dragbird = dragbird;
    }

    public String getDragbirdresult() {
        return dragbirdresult;
    }

    public void setDragbirdresult(String dragbirdresult) {
        this.dragbirdresult = dragbirdresult;
    }

    public String getResultscore() {
        return resultscore;
    }

    public void setResultscore(String resultscore) {
        this.resultscore = resultscore;
    }

    public int getBureauid() {
        return bureauid;
    }

    public void setBureauid(int bureauid) {
        this.bureauid = bureauid;
    }

    public String getEverybirdresult() {
        return everybirdresult;
    }

    public void setEverybirdresult(String everybirdresult) {
        this.everybirdresult = everybirdresult;
    }

    public int getPlaymode() {
        return playmode;
    }

    public void setPlaymode(int playmode) {
        this.playmode = playmode;
    }
}
