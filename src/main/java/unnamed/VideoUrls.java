package unnamed;

import java.util.ArrayList;

/** The video urls the splash built from the config's video_url and video_cnt. */
public class VideoUrls {
    /**
     * This is not final, because tests replace the whole list before they open a screen that reads
     * it.
     */
    public static ArrayList<String> list = new ArrayList<>();
}
