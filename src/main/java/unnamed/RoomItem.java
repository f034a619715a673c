/*
 * Plain data holder for one room with nine string fields and a getter and setter for each; nothing
 * is validated or converted.
 */
package unnamed;

/**
 * One room of a room list (live rooms and group chat rooms), as the screens build it from the
 * server's room data.
 */
public class RoomItem {
    /**
     * All values are strings, count included, so any numeric use needs parsing by the caller;
     * every field starts null and is public, so it can also be set without its setter.
     */
    public String id, roomName, bannerImg, blurBanner, iconImg, info, count, type, portraitBanner;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getBannerImg() { return bannerImg; }
    public void setBannerImg(String bannerImg) { this.bannerImg = bannerImg; }
    public String getBlurBanner() { return blurBanner; }
    public void setBlurBanner(String blurBanner) { this.blurBanner = blurBanner; }
    public String getIconImg() { return iconImg; }
    public void setIconImg(String iconImg) { this.iconImg = iconImg; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPortraitBanner() { return portraitBanner; }
    public void setPortraitBanner(String portraitBanner) { this.portraitBanner = portraitBanner; }
}
