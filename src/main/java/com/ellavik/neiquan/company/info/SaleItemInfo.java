/*
 * Carries one list entry's strings, two int counters and two selection flags between Android
 * components by flattening itself into a Parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel stores values by position with no
 * names. CREATOR connects that constructor to the platform's unparceling. Fields outside that
 * shared sequence, such as itemInfo, name, userId, mealName and isValid, are set only through
 * their setters and are not written, so a copy rebuilt from a parcel holds null for them.
 */
package com.ellavik.neiquan.company.info;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleItemInfo implements Parcelable {
    private String cover;
    private String title;
    private String type;
    private String dataId;
    /**
     * Reachable only through getItemInfo and setItemInfo; the constructor never reads it, so every
     * instance rebuilt from a Parcel starts with it null.
     */
    private ItemInfo itemInfo;

    private String onPic;
    private String isCache;

    private String name;
    private String url;
    private String timeLength;
    private String isShelves;
    private String answer;
    private String remarks;

    private String userId;
    private String useranswer;
    private String titleCore;
    private String accountType;
    private String isValid;

    private String mealName;
    private String passName;
    private String unitName;

    private int clickNum;
    private String content;
    private String dtCreat;

    private String nickname;
    private String account;
    private String remark;

    private String describes;
    private String uanswer;
    private String score;
    private int indexs;
    private String relevanceId;

    /**
     * selected and itemSelected are separate flags, each with its own byte in the parcel:
     * itemSelected comes first and selected comes after dtCreat.
     */
    private boolean selected = false;
    private boolean itemSelected = false;

    /**
     * Reads back exactly what writeToParcel wrote, in the same sequence. If a field is added,
     * removed or moved here without the same change there, every later value shifts and lands in
     * the wrong field, or a string is read where an int was written.
     */
    public SaleItemInfo(Parcel in) {
        // A boolean travels as one byte. Any nonzero byte reads as true, which matches the 1 or 0
        // that writeToParcel stores.
        itemSelected = in.readByte() != 0;
        cover = in.readString();
        title = in.readString();
        type = in.readString();
        dataId = in.readString();
        onPic = in.readString();
        isCache = in.readString();
        isShelves = in.readString();
        timeLength = in.readString();
        url = in.readString();
        describes = in.readString();
        uanswer = in.readString();
        score = in.readString();
        answer = in.readString();
        // indexs is written as an int between the strings, so it must be read with readInt at this
        // exact spot. Reading it as a string would misalign every value after it.
        indexs = in.readInt();
        relevanceId = in.readString();
        // clickNum is the second int in the sequence and sits between relevanceId and content on
        // both sides.
        clickNum = in.readInt();
        content = in.readString();
        dtCreat = in.readString();
        // The selected byte is read after dtCreat, mirroring where writeToParcel writes it.
        selected = in.readByte() != 0;
        nickname = in.readString();
        account = in.readString();
        remark = in.readString();
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getIsShelves() {
        return isShelves;
    }

    public void setIsShelves(String isShelves) {
        this.isShelves = isShelves;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getTitleCore() {
        return titleCore;
    }

    public void setTitleCore(String titleCore) {
        this.titleCore = titleCore;
    }

    public String getIsCache() {
        return isCache;
    }

    public void setIsCache(String isCache) {
        this.isCache = isCache;
    }

    public String getOnPic() {
        return onPic;
    }

    public void setOnPic(String onPic) {
        this.onPic = onPic;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDtCreat() {
        return dtCreat;
    }

    public void setDtCreat(String dtCreat) {
        this.dtCreat = dtCreat;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getUanswer() {
        return uanswer;
    }

    public void setUanswer(String uanswer) {
        this.uanswer = uanswer;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIndexs() {
        return indexs;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, which is the special
     * content this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is stored as 1 and false as 0, and the constructor's != 0 test turns the byte back
        // into the same boolean.
        dest.writeByte((byte) (itemSelected ? 1 : 0));
        dest.writeString(cover);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(dataId);
        dest.writeString(onPic);
        dest.writeString(isCache);
        dest.writeString(isShelves);
        dest.writeString(timeLength);
        dest.writeString(url);
        dest.writeString(describes);
        dest.writeString(uanswer);
        dest.writeString(score);
        dest.writeString(answer);
        // Written as an int, not a string, so the reader must use readInt at the same position.
        dest.writeInt(indexs);
        dest.writeString(relevanceId);
        dest.writeInt(clickNum);
        dest.writeString(content);
        dest.writeString(dtCreat);
        // The second flag comes after dtCreat, which matches where the constructor reads it.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(nickname);
        dest.writeString(account);
        dest.writeString(remark);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a SaleItemInfo from
     * a Parcel, so the field must keep that name.
     */
    public static final Creator<SaleItemInfo> CREATOR = new Creator<SaleItemInfo>() {
        @Override
        public SaleItemInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so reading follows the single order defined
            // there.
            return new SaleItemInfo(in);
        }

        @Override
        public SaleItemInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, used when an array
            // of these objects is unparceled.
            return new SaleItemInfo[size];
        }
    };


}
