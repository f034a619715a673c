/*
 * Robolectric tests that each drive one piece of the ads code on its own and compare its output
 * with a value the test builds independently. The inputs are made by hand: word hashes, sorted
 * pairs, MP4 boxes written with mp4parser, hand-laid Parcels, a local HttpServer, and Robolectric
 * shadows for telephony and permissions. The only shared state touched is the call-entry list kept
 * by AdsCore. The registry test adds to it and removes its entry again in a finally block, so
 * later tests never see it.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;

import com.pelsatia.livevideocallworld.Idle;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.boxes.iso14496.part12.FileTypeBox;
import org.mp4parser.boxes.iso14496.part12.MovieBox;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsSdkPiecesTest {

    /**
     * Gives the expected shape of a CodeHasher result: the first 4 bytes of the MD5 digest of the
     * bytes the hasher is expected to build.
     */
    private static byte[] md5First4(byte[] input) throws Exception {
        return Arrays.copyOf(MessageDigest.getInstance("MD5").digest(input), 4);
    }

    @Test
    public void codeHasherEncodesByWordCountAndKeepsFourDigestBytes() throws Exception {
        CodeHasher hasher = new CodeHasher();
        // With one word, the expected hash input is that word's encoded int written as 4
        // little-endian bytes.
        int w = WordEncoder.encode("hello");
        byte[] one = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(w).array();
        assertArrayEquals(md5First4(one), hasher.computeHash("hello"));

        int a = WordEncoder.encode("a"), b = WordEncoder.encode("b");
        // With two words, each encoded int is folded to 16 bits by XORing its high and low halves,
        // so the two words still fill 4 bytes.
        int fa = (a >> 16) ^ (a & 0xffff), fb = (b >> 16) ^ (b & 0xffff);
        // Each folded value is written low byte first, giving fa's two bytes followed by fb's.
        byte[] two = {(byte) fa, (byte) (fa >> 8), (byte) fb, (byte) (fb >> 8)};
        assertArrayEquals(md5First4(two), hasher.computeHash("a b"));

        String[] words = {"a", "b", "c", "d", "e"};
        byte[] five = new byte[5];
        for (int i = 0; i < 5; i++) {
            int v = WordEncoder.encode(words[i]);
            // With five words, each int is folded to one byte by XORing all four of its bytes,
            // giving a 5-byte input. So the test expects 1 word to give 4 bytes, 2 words 2 bytes
            // each and 5 words 1 byte each.
            five[i] = (byte) (v ^ (v >> 8) ^ (v >> 16) ^ (v >> 24));
        }
        assertArrayEquals(md5First4(five), hasher.computeHash("a b c d e"));
    }

    @Test
    public void sortedPairListOrdersByBothKeysKeepingTiesInInsertionOrder() {
        // The inserts are b(1,1), a(0,5), c(1,1), d(1,0). a comes first on primary key 0, and d
        // leads the primary-1 group on secondary key 0. b and c tie on both keys and keep their
        // insertion order, giving a, d, b, c.
        SortedPairCursor cursor = new SortedPairList().insertSorted("b", 1, 1).insertSorted("a", 0, 5)
                .insertSorted("c", 1, 1).insertSorted("d", 1, 0).newCursor();
        assertArrayEquals(new String[]{"a", "d", "b", "c"}, cursor.labels);
        assertArrayEquals(new double[]{0, 1, 1, 1}, cursor.primaryKeys, 0);
        assertArrayEquals(new double[]{5, 0, 1, 1}, cursor.secondaryKeys, 0);
    }

    /**
     * Writes an ftyp box and, if asked, a moov holding an mvhd with timescale 1000 and duration
     * 90000. The buffer is 64 bytes larger than what was written, and its position is left just
     * after the written boxes.
     */
    private static ByteBuffer written(boolean withMovie) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableByteChannel channel = Channels.newChannel(out);
        new FileTypeBox("isom", 0, Collections.singletonList("isom")).getBox(channel);
        if (withMovie) {
            MovieHeaderBox header = new MovieHeaderBox();
            header.setTimescale(1000);
            header.setDuration(90000);
            header.setCreationTime(new Date());
            header.setModificationTime(new Date());
            MovieBox movie = new MovieBox();
            movie.addBox(header);
            movie.getBox(channel);
        }
        return ByteBuffer.allocate(out.size() + 64).put(out.toByteArray());
    }

    @Test
    public void durationReaderReadsTheMovieHeaderOrGivesZero() throws Exception {
        // The reader is expected to return the mvhd duration in timescale units (90000, not 90
        // seconds), and 0 when no moov is present.
        assertEquals(90000, new DurationReader().readDuration(written(true)));
        assertEquals(0, new DurationReader().readDuration(written(false)));
    }

    @Test
    public void mediaSourceFactoryPicksTheTierByBudget() {
        MediaSourceFactory factory = new MediaSourceFactory();
        CallHandle call = new CallHandle();
        // The thresholds are set relative to the live budget, so the test holds whatever that
        // budget is.
        int budget = BudgetTracker.currentBudget();
        // Stream type 0 gives the inactive reader even with thresholds the budget cannot reach.
        assertTrue(factory.createSampleReader(call, 0, "o", new StreamScheme(budget + 1, budget + 2)) instanceof InactiveStreamReader);
        // For type 1, the tier rises with how many of the scheme's two thresholds the budget
        // reaches. Neither reached gives low, the first reached gives mid, and both reached gives
        // full.
        assertTrue(factory.createSampleReader(call, 1, "o", new StreamScheme(budget + 1, budget + 2)) instanceof LowBudgetReader);
        assertTrue(factory.createSampleReader(call, 1, "o", new StreamScheme(budget, budget + 1)) instanceof MidBudgetReader);
        assertTrue(factory.createSampleReader(call, 1, "o", new StreamScheme(budget, budget)) instanceof FullBudgetReader);
    }

    @Test
    public void callRegistryFindsByIdentityAndReleasesTheSession() {
        CallHandle handle = new CallHandle();
        int[] released = {0};
        CallEntry entry = new CallEntry(handle, () -> released[0]++);
        // The entry goes into AdsCore's shared list, which is what CallRegistry searches.
        AdsCore.getCallEntries().addEntry(entry);
        try {
            assertSame(entry, CallRegistry.findEntry(handle));
            // A new CallHandle finds nothing, even though it is the same type as the registered
            // one.
            assertNull(CallRegistry.findEntry(new CallHandle()));
            // An unknown handle makes releaseFor return false without running any release
            // callback.
            assertFalse(CallRegistry.releaseFor(new CallHandle()));
            assertEquals(0, released[0]);
            assertTrue(CallRegistry.releaseFor(handle));
            assertEquals(1, released[0]);
        } finally {
            // Removing the entry keeps the shared list as it was for other tests.
            AdsCore.getCallEntries().removeEntry(entry);
        }
    }

    /**
     * Writes a field header with 0xFFFF in the high half and the id in the low half, which marks
     * that the length follows as a separate int. It then writes a placeholder length of 0 and
     * returns the position where the field's payload starts.
     */
    private static int beginField(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void endField(Parcel p, int start) {
        int end = p.dataPosition();
        // Steps back over the placeholder int just before the payload, writes the payload length
        // there, then returns to the end.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    @Test
    public void parcelableBytesCreatorReadsItsFieldsSkipsUnknownOnesAndRejectsABadHeader() {
        Parcel p = Parcel.obtain();
        // The outer header wraps all the fields; the creator expects this id first.
        int object = beginField(p, 0x4F45);
        // Field 1 uses the short header form: size 4 in the high half and id 1 in the low half,
        // followed by the int 7, which becomes the version.
        p.writeInt((4 << 16) | 1);
        p.writeInt(7);
        // Field 3 is unknown to the creator, so its recorded length must let the reader skip it.
        int unknown = beginField(p, 3);
        p.writeString("skip me");
        endField(p, unknown);
        int bytes = beginField(p, 2);
        p.writeByteArray(new byte[]{1, 2, 3});
        endField(p, bytes);
        // Closing the outer field records the total length, which tells the reader where the
        // object ends.
        endField(p, object);
        p.setDataPosition(0);
        ParcelableBytes read = (ParcelableBytes) new ParcelableBytesCreator().createFromParcel(p);
        assertEquals(7, read.version);
        assertArrayEquals(new byte[]{1, 2, 3}, read.bytes);

        Parcel bad = Parcel.obtain();
        // This parcel starts straight with field 1, with no outer header, so the creator must
        // reject it.
        bad.writeInt((4 << 16) | 1);
        bad.writeInt(7);
        bad.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ParcelableBytesCreator().createFromParcel(bad));
        p.recycle();
        bad.recycle();
    }

    @Test
    public void workManagerUtilStubDispatchesCodesOneAndTwoOnly() throws Exception {
        List<Object> calls = new ArrayList<>();
        WorkManagerUtilStub stub = new WorkManagerUtilStub() {
            @Override
            public boolean enqueueWork(WrappedObject context, String uri, String gwsQueryId) {
                calls.addAll(Arrays.asList(context, uri, gwsQueryId));
                return true;
            }

            @Override
            public void initialize(WrappedObject context) {
                calls.add(context);
            }
        };
        WrappedObject wrapped = new WrappedObject.Stub() {};
        String descriptor = "com.google.android.gms.ads.internal.util.IWorkManagerUtil";
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        // The transaction layout is the interface token, the context binder, then the two strings.
        data.writeInterfaceToken(descriptor);
        data.writeStrongBinder(wrapped.asBinder());
        data.writeString("https://127.0.0.1/x");
        data.writeString("q1");
        assertTrue(stub.transact(1, data, reply, 0));
        reply.readException();
        // readException shows no exception was written, and 1 is the enqueueWork result true.
        assertEquals(1, reply.readInt());
        // The stub must give back the same local object that was written, not a proxy, for this
        // equality to hold.
        assertEquals(Arrays.asList(wrapped, "https://127.0.0.1/x", "q1"), calls);

        calls.clear();
        // Code 2 rereads the same parcel from the start. It passes only the context to initialize
        // and leaves the strings unread.
        data.setDataPosition(0);
        assertTrue(stub.transact(2, data, Parcel.obtain(), 0));
        assertEquals(Collections.singletonList(wrapped), calls);

        calls.clear();
        // An unknown code makes transact return false and calls neither method.
        assertFalse(stub.transact(3, data, Parcel.obtain(), 0));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void requestHelperGetsFromALocalServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Echoing the method and the X-Test header lets the single expected body "GET yes"
            // prove both were sent.
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            RequestHelper helper = new RequestHelper(RuntimeEnvironment.getApplication());
            ResultFuture<String> answer = helper.get("http://127.0.0.1:" + server.getAddress().getPort() + "/ad",
                    Collections.singletonMap("X-Test", "yes"));
            // The helper answers on its own thread, so the test waits for the future to be done,
            // with 10000 as the limit, before reading it.
            Idle.until(answer::isDone, 10000, "GET answered");
            assertEquals("GET yes", answer.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void mobileDataCheckerNeedsThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataEnabled(true);
        MobileDataChecker checker = new MobileDataChecker();
        // With ACCESS_NETWORK_STATE denied, the result is ENUM_FALSE even though mobile data is
        // on.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertEquals(TriState.ENUM_FALSE, checker.isMobileDataEnabled(app, telephony));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // Once the permission is granted, the result follows the telephony data flag.
        assertEquals(TriState.ENUM_TRUE, checker.isMobileDataEnabled(app, telephony));
        shadowOf(telephony).setDataEnabled(false);
        assertEquals(TriState.ENUM_FALSE, checker.isMobileDataEnabled(app, telephony));
    }

    @Test
    public void mobileAdsInitCallbackRecordsSuccessAndFailure() throws Exception {
        // Runnable::run runs every posted task on the calling thread. That is why the state can be
        // checked right after onSuccess and get(0, SECONDS) succeeds without waiting.
        MobileAdsInitializer succeeded = new MobileAdsInitializer(Runnable::run);
        new MobileAdsInitCallback(succeeded).onSuccess("{\"adapters\":[]}");
        assertTrue(succeeded.initialized);
        assertTrue(succeeded.statuses.get("com.google.android.gms.ads.MobileAds").ready);
        assertEquals("{\"adapters\":[]}", succeeded.resultTask.get(0, TimeUnit.SECONDS));

        MobileAdsInitializer failed = new MobileAdsInitializer(Runnable::run);
        // The exception passed to onFailure is not what the task fails with: the cause is checked
        // to be a plain Exception.
        new MobileAdsInitCallback(failed).onFailure(new IllegalStateException());
        assertTrue(failed.initialized);
        MobileAdsInitializer.Status status = failed.statuses.get("com.google.android.gms.ads.MobileAds");
        assertFalse(status.ready);
        assertEquals("Internal Error.", status.description);
        ExecutionException e = assertThrows(ExecutionException.class, () -> failed.resultTask.get(0, TimeUnit.SECONDS));
        assertEquals(Exception.class, e.getCause().getClass());
    }

    @Test
    public void cacheServiceClientAsInterfaceTakesNullLocalOrRemote() {
        CacheServiceClient client = new CacheServiceClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null, null);
        // A null binder gives null rather than a proxy.
        assertNull(client.asInterface(null));
        Binder localBinder = new Binder();
        CacheService local = () -> localBinder;
        // Attaching a local interface under the client's own descriptor makes asInterface return
        // that object itself.
        localBinder.attachInterface(local, client.getDescriptor());
        assertSame(local, client.asInterface(localBinder));
        IBinder remote = new Binder();
        // A binder with no local interface is wrapped in a proxy that hands back the same binder.
        assertTrue(client.asInterface(remote) instanceof CacheServiceProxy);
        assertSame(remote, client.asInterface(remote).asBinder());
    }

    @Test
    public void remoteAdRequesterDisconnectFailsThePendingStream() {
        boolean[] open = {true};
        RemoteAdRequester requester = new RemoteAdRequester() {};
        requester.requestClient = new AdRequestClient() {
            public boolean isConnected() { return open[0]; }
            public boolean isConnecting() { return false; }
            public void disconnect() { open[0] = false; }
        };
        // With the client reporting connected, disconnectService calls its disconnect and sets the
        // disconnected flag.
        requester.disconnectService();
        assertTrue(requester.disconnected);
        assertFalse(open[0]);
        // A disconnect with status 8 must fail the pending stream future with an AdLoadException
        // carrying INTERNAL_ERROR.
        requester.onDisconnected(new ConnectionStatus(8));
        ExecutionException e = assertThrows(ExecutionException.class, () -> requester.streamHolder.get(0, TimeUnit.SECONDS));
        assertEquals(AdErrorCode.INTERNAL_ERROR, ((AdLoadException) e.getCause()).errorCode);
    }

    @Test
    public void enumOrdinalMapNumbersTheOperationsInItsOrder() {
        // The Operation constants are ints starting at 1, so each one minus 1 indexes the map. The
        // map numbers them 1 to 7 in declaration order and has one slot per value.
        int[] map = EnumOrdinalMap.switchMap;
        assertEquals(LiteMessage.Operation.values().length, map.length);
        assertEquals(1, map[LiteMessage.Operation.NEW_MUTABLE_INSTANCE - 1]);
        assertEquals(2, map[LiteMessage.Operation.NEW_BUILDER - 1]);
        assertEquals(3, map[LiteMessage.Operation.BUILD_MESSAGE_INFO - 1]);
        assertEquals(4, map[LiteMessage.Operation.GET_DEFAULT_INSTANCE - 1]);
        assertEquals(5, map[LiteMessage.Operation.GET_PARSER - 1]);
        assertEquals(6, map[LiteMessage.Operation.GET_MEMOIZED_IS_INITIALIZED - 1]);
        assertEquals(7, map[LiteMessage.Operation.SET_MEMOIZED_IS_INITIALIZED - 1]);
    }
}
