/*
 * A plain record of one chat row, filled in through its Builder and read back through getters. Any
 * string field the Builder never sets stays null.
 */
package unnamed;

/** One row of the chat list: type 0 = received message, 1 = date log, 2 = sent message. */
public class ChatMessage {
    public int type;
    public String userName;
    public String message;
    public String time;
    public String profilePic;

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getProfilePic() {
        return profilePic;
    }

    /**
     * Builder wraps the single ChatMessage made with it, and build() returns that same object each
     * time. Setters called after build() therefore change a message already handed out.
     */
    public static class Builder {
        public final ChatMessage chatMessage = new ChatMessage();

        public Builder(int type) {
            // The type is stored as given, with no check that it is 0, 1 or 2.
            chatMessage.type = type;
        }

        public Builder userName(String userName) {
            chatMessage.userName = userName;
            return this;
        }

        public Builder message(String message) {
            chatMessage.message = message;
            return this;
        }

        public Builder time(String time) {
            chatMessage.time = time;
            return this;
        }

        public Builder profilePic(String profilePic) {
            chatMessage.profilePic = profilePic;
            return this;
        }

        public ChatMessage build() {
            return chatMessage;
        }
    }
}
