/*
 * Holds one round's settings as DBManager.add writes them into an eachbureau row: the hu money,
 * the player count and the play mode.
 */
package com.garroza.domain;

/*
* 整局信息类，用于保存主键id、每局胡的钱、参加的人数和游戏模式
* */
public class Bureau {
    /**
     * DBManager.add neither reads nor sets this; the database assigns the row id.
     */
    private int id;//主键id
    /**
     * Kept as text although the huunit column is declared real; SQLite stores numeric text in such
     * a column as a number.
     */
    private String bureauhumoney;//每局胡的钱
    private int joinpeople;//参加的人数
    private int playmode;//游戏模式

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBureauhumoney() {
        return bureauhumoney;
    }

    public void setBureauhumoney(String bureauhumoney) {
        this.bureauhumoney = bureauhumoney;
    }

    public int getJoinpeople() {
        return joinpeople;
    }

    public void setJoinpeople(int joinpeople) {
        this.joinpeople = joinpeople;
    }

    public int getPlaymode() {
        return playmode;
    }

    public void setPlaymode(int playmode) {
        this.playmode = playmode;
    }
}
