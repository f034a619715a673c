package unnamed;

/** One room card of RoomActivityOne's grid, as it builds it from the server's room data. */
public class RoomModel {
    /**
     * All values are held as text as set, with nothing parsed. room, iconImg, info and
     * portraitBanner have setters but no getters here.
     */
    public String count, room, bannerImg, iconImg, info, roomNumber, portraitBanner;

    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public void setRoom(String room) { this.room = room; }
    public void setBannerImg(String bannerImg) { this.bannerImg = bannerImg; }
    /** The card's image: the room's banner. */
    public String getImageUrl() { return bannerImg; }
    public void setIconImg(String iconImg) { this.iconImg = iconImg; }
    public void setInfo(String info) { this.info = info; }
    public String getRoomNumber() { return roomNumber; }
    public void setRoomNumber(String roomNumber) { this.roomNumber = roomNumber; }
    public void setPortraitBanner(String portraitBanner) { this.portraitBanner = portraitBanner; }
}
