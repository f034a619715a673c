/*
 * Holds app-wide static flags and strings that screens read and write directly. Also provides a
 * formatter that shortens large numbers with k, M, G, T, P or E suffixes.
 */
package com.pelsatia.livevideocallworld.utils;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class CommonClass {
    public static String SocketId = "";
    public static boolean socketRes,socketResPayDetail1, socketResPayDetail,BroadCastEventCall,ChatCall;
    public static String Agora_token = "";

    public static String TimeCounter = "00:00:00";
    public static int broadcastCount = 0, page = 0;
    public static int premiumCall = 0;
    public static boolean OpenMoneyOpt = false, PremiumCall = false, GoAppCall,WebSocketRegister=false;
    public static String CallType = "paidcall";
    public static boolean UserName;
    public static String BroadcasterPP = "",BroadcasterName="",room_name = "";

    public static String BroadcastRoomName="";

    public static int videocounter = 0;

    public static String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // floorEntry picks the largest suffix not above the value. One decimal is kept only when
        // the tenths count is under 100 and not whole. For example, 1234 gives 12 tenths and 1.2k,
        // 1000 gives 1k, 12345 gives 123 tenths and 12k, and -1500 gives -1.5k.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;


    }

    /**
     * Keys rise in powers of 1000 from 1000, so floorEntry always finds an entry for values of
     * 1000 or more.
     */
    public static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }
}
