/*
 * Holds one catalog entry's video progress as plain fields with getters and setters and no logic.
 * The order appears twice, as the int catalogOrder and the string catalogOrderStr. The three time
 * values are kept only as strings. Nothing here keeps the two order forms in step or parses the
 * times. Unset ints read as 0, and unset strings and cellMap read as null.
 */
package com.calsafen.common.domain;

public class VideoProgressBean {

    private String answerBeginTimeStr;
    private String answerEndTimeStr;
    /**
     * catalogOrder and catalogOrderStr are set separately, so changing one leaves the other as it
     * was.
     */
    private int catalogOrder;
    private String catalogOrderStr;
    private int cbiId;
    /**
     * Null until setCellMap is called. Its type declares no fields, so it holds no values of its
     * own.
     */
    private CellMapBean cellMap;
    /**
     * row and col are plain ints with no range check here.
     */
    private int col;
    private int currentKnowledge;
    private String deliveryTimeStr;
    private int hashVal;
    private int id;
    private int row;
    private String title;
    private int totalHour;
    private int type;
    /**
     * Kept as an int, not a boolean, and this class gives no meaning to its values, so callers
     * compare it against whatever values the data uses.
     */
    private int videoIsFinish;
    /**
     * videoLength, videoSize and totalHour are ints, so the setters accept only whole numbers.
     */
    private int videoLength;
    private int videoSize;

    public String getAnswerBeginTimeStr() {
        return answerBeginTimeStr;
    }

    public void setAnswerBeginTimeStr(String answerBeginTimeStr) {
        this.answerBeginTimeStr = answerBeginTimeStr;
    }

    public String getAnswerEndTimeStr() {
        return answerEndTimeStr;
    }

    public void setAnswerEndTimeStr(String answerEndTimeStr) {
        this.answerEndTimeStr = answerEndTimeStr;
    }

    public int getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(int catalogOrder) {
        this.catalogOrder = catalogOrder;
    }

    public String getCatalogOrderStr() {
        return catalogOrderStr;
    }

    public void setCatalogOrderStr(String catalogOrderStr) {
        this.catalogOrderStr = catalogOrderStr;
    }

    public int getCbiId() {
        return cbiId;
    }

    public void setCbiId(int cbiId) {
        this.cbiId = cbiId;
    }

    public CellMapBean getCellMap() {
        return cellMap;
    }

    public void setCellMap(CellMapBean cellMap) {
        this.cellMap = cellMap;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getCurrentKnowledge() {
        return currentKnowledge;
    }

    public void setCurrentKnowledge(int currentKnowledge) {
        this.currentKnowledge = currentKnowledge;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    public int getHashVal() {
        return hashVal;
    }

    public void setHashVal(int hashVal) {
        this.hashVal = hashVal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(int totalHour) {
        this.totalHour = totalHour;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVideoIsFinish() {
        return videoIsFinish;
    }

    public void setVideoIsFinish(int videoIsFinish) {
        this.videoIsFinish = videoIsFinish;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Declares no fields or methods, so an instance carries no data and serves only as the type of
     * cellMap.
     */
    public static class CellMapBean {
    }
}
