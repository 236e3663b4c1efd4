package com.garroza.domain;

/*
* 拖鸟类
* */
public class DragBird {
    /**
     * These are ints, while GarrozaRecord holds the same kinds of values as strings, so values
     * must be converted when moving between them.
     */
    private int huziscore;//胡子成绩
    private int dragbirdnumber;//拖的鸟的个数
    private int dragbirdresult;//拖鸟的结果

    public int getHuziscore() {
        return huziscore;
    }

    public void setHuziscore(int huziscore) {
        this.huziscore = huziscore;
    }

    public int getDragbirdnumber() {
        return dragbirdnumber;
    }

    public void setDragbirdnumber(int dragbirdnumber) {
        this.dragbirdnumber = dragbirdnumber;
    }

    public int getDragbirdresult() {
        return dragbirdresult;
    }

    public void setDragbirdresult(int dragbirdresult) {
        this.dragbirdresult = dragbirdresult;
    }

}
