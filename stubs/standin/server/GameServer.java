// Stand-in for the game server, which cannot be had: a small TCP server on loopback that speaks the
// frames and bodies the client writes and reads (../shared/inventory/protocol.md), keeps in memory
// only what its replies need, and answers each request from what the client sent.
// Start: java -cp <classes> standin.server.GameServer [port]   (or -Dstandin.port=N; default 4322)
package standin.server;

import com.b.a.net.Packet;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class GameServer {
    // Server-to-client types that the client's code does not tie to a handler by name; each is
    // named after the handler that reads its body, as the table in PacketDispatcher pairs them.
    static final byte UNREAD_COUNT = 51;     // onPlayerCount: int unread
    static final byte SAVED_LOGIN = 110;     // onMessages: byte 1, UTF user, UTF password
    static final byte MAIL_LIST = 55;        // onLatestFriends
    static final byte EVENTS = -69;          // onTableSeats
    static final byte NOTICES = -70;         // onChatRoomList
    static final byte TOP_UP_RESULT = 69;    // onMoneyAdded
    static final byte EXCHANGE_RESULT = -54; // onChipTransfer
    /** Also the register request. Reply byte 1: onRegisterOk; byte 0, UTF: onMessageString. */
    static final byte MESSAGE = 38;

    /** The game's address: the login's link (invitations, updates) and the forced update's. */
    static final String ADDRESS = "http://127.0.0.1/";
    static final int TURN_SECONDS = 30;
    /** The seconds of a turn the clients are told (join reply, -102); the turn clock runs them out. */
    int turnSeconds = TURN_SECONDS;
    /** Seconds before a game with no start button deals (-123, onByteAction: the countdown). */
    static final int START_SECONDS = 5;
    static final long START_BALANCE = 50000;
    static final long[] STAKES = {100, 500, 1000, 5000};
    /** Given after a login (107) to one whose chips cannot buy into the cheapest table. */
    static final long FREE_CHIPS = 5000;
    static final String[][] PRIZES = {{"Thẻ cào 10.000đ", "12000"}, {"Thẻ cào 50.000đ", "60000"}, {"Áo thun", "30000"}};

    final ServerSocket serverSocket;
    final Random random = new Random();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-timer");
        t.setDaemon(true);
        return t;
    });
    /** Scales every wait of the games (tests make them short); the seconds told stay as they are. */
    double pace = 1;
    /**
     * An account with no phone logs in with status 2 (the phone popup) and goes on after a good 13.
     * main sets it; a test's server asks only when the test sets it.
     */
    boolean askPhone;
    /**
     * The newest version of the client as its digits ("1.0.2": 102); a login from an older one is
     * answered with the forced update (101). main takes it from -Dstandin.newest; 0: none.
     */
    int newestVersion;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<Integer, Table> tables = new TreeMap<>();
    final List<Session> sessions = new ArrayList<>();
    /** By account: the seats of players who dropped in a running round, kept to its end (dropped). */
    final Map<String, Session> kept = new HashMap<>();
    int nextTable = 1;
    int nextGuest = 1;
    int nextMail = 1;

    public GameServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        for (int game = 0; game <= 9; game++) {
            if (game == 7) {
                continue; // not a game
            }
            for (long stake : STAKES) {
                Table t = new Table(nextTable++, game, stake, 1, seatsOf(game));
                t.lasting = true;
                tables.put(t.number, t);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "4322"));
        GameServer server = new GameServer(port);
        server.askPhone = true;
        server.newestVersion = version(System.getProperty("standin.newest", "0"));
        System.out.println("Stand-in game server on 127.0.0.1:" + server.port());
        server.run();
    }

    /** A version as the client's update check reads it: its digits, "1.0.1" gives 101. */
    static int version(String name) {
        return Integer.parseInt(name.replace(".", ""));
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Accepts connections on a daemon thread and returns. */
    public void start() {
        Thread t = new Thread(this::run, "standin-accept");
        t.setDaemon(true);
        t.start();
    }

    public void close() throws IOException {
        timer.shutdownNow();
        serverSocket.close();
    }

    interface Step {
        void run() throws IOException;
    }

    /** Runs step on the timer thread after the seconds (times pace), holding the server's lock. */
    void later(double seconds, Step step) {
        if (timer.isShutdown()) {
            return;
        }
        timer.schedule(() -> {
            synchronized (this) {
                try {
                    step.run();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, (long) (seconds * pace * 1000), TimeUnit.MILLISECONDS);
    }

    void run() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                socket.setTcpNoDelay(true);
                Session s = new Session(this, socket);
                synchronized (this) {
                    sessions.add(s);
                }
                Thread t = new Thread(s, "standin-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    static int seatsOf(int game) {
        return game == 9 ? 9 : (game == 2 || game == 4 || game == 5 || game == 8) ? 5 : 4;
    }

    static Packet packet(int type) {
        return new Packet((byte) type);
    }

    /** One request from a client; bodies as protocol.md section 2 gives them. */
    synchronized void handle(Session s, byte type, DataInputStream in) throws IOException {
        s = s.rejoined == null ? s : s.rejoined; // back at a kept seat: its session plays on
        Account a = s.account;
        switch (type) {
            case 46: // keep-alive
            case -71: // after login, no reply
                return;
            case -81: { // login: byte platform, UTF user, UTF password, UTF version "1.0.1", ...
                in.readByte();
                String name = in.readUTF();
                String password = in.readUTF();
                if (newestVersion > 0 && version(in.readUTF()) < newestVersion) { // 101: the update's link
                    Packet p = packet(101);
                    p.out.writeUTF(ADDRESS);
                    s.send(p);
                    return;
                }
                login(s, name, password);
                return;
            }
            case MESSAGE: // register: UTF user, UTF password
                register(s, in.readUTF(), in.readUTF());
                return;
            case 111: { // password recovery: byte 80, UTF user
                in.readByte();
                Account who = accounts.get(in.readUTF());
                if (who == null || who.guest) {
                    message(s, "Tài khoản không tồn tại!");
                } else {
                    Packet p = packet(111);
                    p.out.writeUTF("MK " + who.name);
                    p.out.writeUTF("8085");
                    s.send(p);
                }
                return;
            }
            default:
                break;
        }
        if (a == null && type == 13 && s.phoneless != null) {
            a = s.phoneless; // the phone the login asked for (status 2)
        }
        if (a == null) {
            return; // everything below needs a login
        }
        Table t = s.table;
        switch (type) {
            case 107:
                s.send(ownProfile(a));
                s.send(mailList(a));
                sendEventsAndNotices(s);
                sendTopUp(s);
                if (a.chips < 10 * STAKES[0]) { // -52: free chips, too few to sit at the cheapest table
                    a.chips += FREE_CHIPS;
                    Packet p = packet(-52);
                    p.out.writeByte(1);
                    p.out.writeLong(FREE_CHIPS);
                    s.send(p);
                }
                break;
            case 8: // choose a game: byte gameId
                s.game = in.readByte();
                s.send(gameChosen(s.game));
                break;
            case 2: // table list (byte 1)
                if (s.joiningByInvitation) { // asked for after the 8 of an accepted invitation (35)
                    s.joiningByInvitation = false;
                    break; // the list's screen would cover the table the client is joining
                }
                s.send(tableList(type, s.game));
                break;
            case 44: // refresh
                s.send(tableList(type, s.game));
                break;
            case -77: { // create: int game, int 2|1, long stake, int seats, int 0, UTF password
                int game = in.readInt();
                int currency = in.readInt() == 2 ? 0 : 1;
                long stake = in.readLong();
                int seats = in.readInt();
                boolean ok = game >= 0 && game <= 9 && game != 7 && stake > 0 && seats >= 2
                        && seats <= seatsOf(game) && 15 * stake <= a.balance(currency);
                if (ok) {
                    Table nt = new Table(nextTable++, game, stake, currency, seats);
                    tables.put(nt.number, nt);
                }
                Packet p = packet(-77);
                p.out.writeByte(ok ? 1 : 0);
                s.send(p);
                break;
            }
            case -65: { // join: short table, UTF "", long buy-in (-1 none)
                int number = in.readShort();
                in.readUTF();
                join(s, tables.get(number), in.readLong());
                break;
            }
            case -112: // quick join
                join(s, quickTable(s), -1);
                break;
            case 35: { // invitation accepted: byte game, short type, short table, long buy-in
                int game = in.readByte();
                in.readShort();
                Table it = tables.get((int) in.readShort());
                long buyIn = in.readLong();
                s.game = game;
                s.send(gameChosen(game)); // read as the menu's 8: the client then asks for the list (2)
                s.joiningByInvitation = true;
                if (buyIn != -1) {
                    join(s, it, buyIn); // otherwise -65 follows
                }
                break;
            }
            case -97: // buy more chips for the table: long amount; also the rejoin's popup (1)
                if (t == null && kept.containsKey(a.name)) {
                    t = rejoin(s, kept.remove(a.name));
                    s = s.rejoined;
                }
                if (t != null && t.betting()) {
                    long add = Math.min(in.readLong(), a.balance(t.currency));
                    if (add > 0) {
                        a.add(t.currency, -add);
                        s.stack += add;
                        sendBalance(s, t.currency);
                        toTable(t, null, seatRecord(s));
                    }
                }
                break;
            case 25: // ready: short 1, byte 1
                if (t != null && t.round == null && s != t.owner) {
                    s.ready = true;
                    toTable(t, null, readyList(t));
                }
                break;
            case -116: // Xóc đĩa: be the banker or stop
                if (t != null && t.game == 9) {
                    XocDia.banker(this, s, t);
                }
                break;
            case 15: // start: short 1
                if (t != null) {
                    start(s, t);
                }
                break;
            case 16: // leave: short 0
                if (t != null) {
                    leave(s, true);
                }
                break;
            case 66: // lock: short 0, UTF "khoa" or ""
                in.readShort();
                if (t != null && s == t.owner) {
                    t.locked = in.readUTF().length() > 0;
                }
                break;
            case 41: { // kick: UTF name
                Session victim = t == null ? null : t.find(in.readUTF());
                if (victim != null && s == t.owner && victim != s) {
                    if (t.round != null) {
                        message(s, "Không thể đuổi khi đang chơi!");
                    } else {
                        // the leave's 16 takes the victim back to the list; 41's message comes after
                        leave(victim, true);
                        Packet p = packet(41);
                        p.out.writeByte(1);
                        victim.send(p);
                    }
                }
                break;
            }
            case 104: { // player info: UTF name
                Account who = accounts.get(in.readUTF());
                if (who != null) {
                    s.send(otherProfile(who));
                }
                break;
            }
            case 114: { // invite list: short 1
                List<Session> idle = new ArrayList<>();
                for (Session o : sessions) {
                    if (o != s && o.account != null && o.table == null) {
                        idle.add(o);
                    }
                }
                Packet p = packet(114);
                p.out.writeShort(idle.size());
                for (Session o : idle) {
                    p.out.writeUTF(o.account.name);
                    p.out.writeUTF(o.account.display);
                    p.out.writeLong(o.account.chips);
                }
                s.send(p);
                break;
            }
            case 34: { // invite: UTF name
                Session o = online(in.readUTF());
                if (t == null) {
                    break;
                }
                if (o == null || o.table != null) {
                    message(s, "Người chơi đang bận!");
                    break;
                }
                t.invited.add(o.account.name);
                Packet p = packet(34);
                p.out.writeByte(1);
                p.out.writeUTF(a.name);
                p.out.writeUTF(a.display);
                p.out.writeByte(t.game);
                p.out.writeShort(1); // an invitation to play
                p.out.writeShort(t.number);
                p.out.writeLong(t.bet);
                p.out.writeLong(t.required()); // zone: least buy-in
                p.out.writeLong(t.betting() ? t.limit() : -1); // -1: no buy-in
                o.send(p);
                break;
            }
            case -75: { // throw an item: int id, UTF from, UTF to
                int item = in.readInt();
                in.readUTF();
                String to = in.readUTF();
                Packet p = packet(-75);
                if (t == null || t.find(to) == null || item < 1 || item > 6) { // six items to throw
                    p.out.writeByte(1);
                    s.send(p);
                } else {
                    p.out.writeByte(0);
                    p.out.writeInt(item);
                    p.out.writeUTF(a.name);
                    p.out.writeUTF(to);
                    toTable(t, null, p);
                }
                break;
            }
            case -68: { // stake: long
                long bet = in.readLong();
                if (t == null || s != t.owner) {
                    break;
                }
                Packet p = packet(-68);
                if (t.round != null || bet <= 0 || 15 * bet > a.balance(t.currency)) {
                    p.out.writeLong(t.bet); // the client keeps this long as the table's stake
                    p.out.writeUTF("Không đặt được mức cược này!");
                    s.send(p);
                } else {
                    t.bet = bet;
                    p.out.writeLong(bet);
                    p.out.writeUTF("Mức cược mới: " + bet + " Chip");
                    toTable(t, null, p);
                }
                break;
            }
            case 68: // change rule (Phỏm owner)
                if (t != null && s == t.owner && t.game == 0 && t.round == null) {
                    t.rule = (byte) (1 - t.rule);
                    Packet p = packet(68);
                    p.out.writeByte(t.rule);
                    toTable(t, null, p);
                }
                break;
            case 24: { // chat: short 1, UTF text
                in.readShort();
                String text = in.readUTF();
                if (t != null) {
                    Packet p = packet(24);
                    p.out.writeUTF(a.name);
                    p.out.writeUTF(text);
                    p.out.writeBoolean(false);
                    toTable(t, null, p);
                }
                break;
            }
            case -80: { // rename: UTF new name
                String name = in.readUTF().trim();
                Packet p = packet(-80);
                if (!name.matches("[\\p{L}\\p{N}_]{4,20}")) {
                    p.out.writeByte(0);
                    p.out.writeUTF("Tên không hợp lệ!");
                } else if (displayTaken(name, a)) {
                    p.out.writeByte(0);
                    p.out.writeUTF("Tên đã có người dùng!");
                } else {
                    a.display = name;
                    p.out.writeByte(1);
                    p.out.writeUTF("Đổi tên thành công");
                    p.out.writeUTF(name);
                }
                s.send(p);
                break;
            }
            case -78: { // avatar: int id
                a.avatar = in.readInt();
                Packet p = packet(-78);
                p.out.writeByte(1);
                p.out.writeUTF("Đổi ảnh đại diện thành công");
                s.send(p);
                break;
            }
            case 13: { // phone: UTF phone, UTF "", byte 1, UTF "", int 0
                String phone = in.readUTF();
                Packet p = packet(13);
                if (!phone.matches("0\\d{9,10}")) {
                    p.out.writeByte(-1);
                } else {
                    a.phone = phone;
                    p.out.writeByte(1);
                    p.out.writeInt(a.avatar);
                    p.out.writeUTF(a.display);
                    p.out.writeByte(0);
                    p.out.writeUTF(a.address);
                }
                s.send(p);
                if (s.account == null && !a.phone.isEmpty()) {
                    login(s, a.name, a.password); // the login goes on
                }
                break;
            }
            case 54: { // read mail: int id
                Mail m = a.mail(in.readInt());
                if (m != null && !m.read) {
                    m.read = true;
                    s.send(packet(54));
                }
                break;
            }
            case 53: { // delete mail: int id; an unread one is counted down as reading it is (54)
                Mail m = a.mail(in.readInt());
                if (a.mails.remove(m) && !m.read) {
                    s.send(packet(54));
                }
                break;
            }
            case -58: // exchange catalogue
                s.send(catalogue());
                break;
            case -57: { // redeem: int id, long price
                int id = in.readInt();
                long price = in.readLong();
                Packet p = packet(EXCHANGE_RESULT);
                if (id < 1 || id > PRIZES.length || price != Long.parseLong(PRIZES[id - 1][1])) {
                    p.out.writeByte(0);
                    p.out.writeUTF("Phần thưởng không tồn tại!");
                } else if (a.chips < price) {
                    p.out.writeByte(0);
                    p.out.writeUTF("Bạn không đủ Chip để đổi thưởng!");
                } else {
                    a.chips -= price;
                    a.history.add(new String[] {PRIZES[id - 1][0],
                            new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date())});
                    p.out.writeByte(1);
                    p.out.writeLong(0);
                    p.out.writeLong(price);
                    p.out.writeUTF("Yêu cầu đổi " + PRIZES[id - 1][0] + " đang chờ duyệt");
                }
                s.send(p);
                break;
            }
            case -125: { // exchange history
                Packet p = packet(-125);
                p.out.writeShort(a.history.size());
                for (String[] h : a.history) {
                    p.out.writeUTF(h[0]);
                    p.out.writeByte(1); // waiting for approval
                    p.out.writeUTF(h[1]);
                }
                s.send(p);
                break;
            }
            case 9: { // scratch card: UTF user, short type, UTF serial, UTF code; never credited
                Packet p = packet(TOP_UP_RESULT);
                p.out.writeByte(0);
                p.out.writeUTF("Thẻ không được nạp: máy chủ thử không có dịch vụ thanh toán.");
                s.send(p);
                break;
            }
            default:
                if (t != null && t.round != null && t.round.players.contains(s)) {
                    t.round.onPlay(s, type, in);
                }
                break;
        }
    }

    void login(Session s, String name, String password) throws IOException {
        if (s.table != null) {
            leave(s, false); // a new login on the same connection
        }
        s.account = null;
        s.phoneless = null;
        Account a;
        if (name.isEmpty()) { // quick play: a guest account, its login handed back
            do {
                name = "guest" + nextGuest++;
            } while (accounts.containsKey(name));
            a = new Account(name, String.valueOf(100000 + random.nextInt(900000)));
            a.guest = true;
            accounts.put(name, a);
            Packet p = packet(SAVED_LOGIN);
            p.out.writeByte(1);
            p.out.writeUTF(a.name);
            p.out.writeUTF(a.password);
            s.send(p);
        } else {
            a = accounts.get(name);
            if (a == null || !a.password.equals(password)) {
                Packet p = packet(0);
                p.out.writeByte(0);
                p.out.writeUTF("Tài khoản hoặc mật khẩu không đúng");
                s.send(p);
                return;
            }
            if (askPhone && a.phone.isEmpty()) { // status 2: the phone popup; 13 goes on
                s.phoneless = a;
                Packet p = packet(0);
                p.out.writeByte(2);
                p.out.writeUTF("Nhập số điện thoại để hoàn tất việc đăng ký");
                s.send(p);
                return;
            }
        }
        Session old = online(name);
        if (old != null) {
            dropped(old);
            old.close();
        }
        s.account = a;
        Packet count = packet(UNREAD_COUNT); // none told with a kept seat: its prompt (1) shares the dialog
        count.out.writeInt(kept.containsKey(name) ? 0 : a.unread());
        s.send(count);
        sendBeforeMenu(s);
        // 1 (onServerConfig): byte phase (-1: no prompt; 1: closing the prompt logs out), UTF host,
        // UTF the prompt; its "Đồng ý" sends -97, which puts him back at his kept seat
        Packet config = packet(1);
        config.out.writeByte(kept.containsKey(name) ? 1 : -1);
        config.out.writeUTF("");
        config.out.writeUTF(kept.containsKey(name) ? "Bạn đang chơi dở một ván. Bạn có muốn vào lại bàn không?" : "");
        s.send(config);
        Packet p = packet(0);
        p.out.writeByte(1);
        p.out.writeUTF(ADDRESS);
        p.out.writeUTF("DMK"); // the change-password SMS: "DMK <id> <old> <new>" to 8085
        p.out.writeUTF("8085");
        p.out.writeByte(a.guest ? 1 : 2); // 2: an account with a password
        s.send(p);
    }

    void register(Session s, String name, String password) throws IOException {
        String refusal = null;
        if (!name.matches("[A-Za-z0-9_.]{3,20}") || name.startsWith("guest")) {
            refusal = "Tên đăng nhập không hợp lệ!";
        } else if (password.isEmpty()) {
            refusal = "Mật khẩu không được để trống!";
        } else if (accounts.containsKey(name)) {
            refusal = "Tên đăng nhập đã tồn tại!";
        }
        if (refusal != null) {
            message(s, refusal);
            return;
        }
        accounts.put(name, new Account(name, password));
        Packet p = packet(MESSAGE);
        p.out.writeByte(1);
        s.send(p);
    }

    void join(Session s, Table t, long buyIn) throws IOException {
        Account a = s.account;
        String refusal = null;
        if (t == null) {
            refusal = "Bàn không tồn tại!";
        } else if (s.table == t) {
            s.send(joinReply(s, t)); // already there: the table again
            return;
        } else if (t.players.size() >= t.capacity) {
            refusal = "Bàn đã đủ người!";
        } else if (t.locked && !t.invited.contains(a.name)) {
            refusal = "Bàn đã khóa!";
        } else if (a.balance(t.currency) < t.required()) { // -93: the text and the top-up prompt
            Packet p = packet(-93);
            p.out.writeUTF("Bạn cần có ít nhất " + t.required() + " Chip để vào bàn");
            s.send(p);
            return;
        }
        if (refusal != null) {
            Packet p = packet(-65);
            p.out.writeByte(-1);
            p.out.writeUTF(refusal);
            s.send(p);
            return;
        }
        if (s.table != null) {
            leave(s, false);
        }
        t.invited.remove(a.name);
        s.ready = false;
        s.seat = t.freeSeat();
        if (t.betting()) { // the buy-in goes from the wallet to the table
            long max = Math.min(a.balance(t.currency), t.limit());
            s.stack = buyIn < 0 ? max : Math.max(Math.min(buyIn, max), Math.min(t.required(), max));
            a.add(t.currency, -s.stack);
        }
        t.players.add(s);
        s.table = t;
        if (t.owner == null) {
            t.owner = s;
        }
        s.game = t.game;
        s.send(joinReply(s, t));
        if (t.betting()) {
            sendBalance(s, t.currency);
        }
        if (t.game == 9) {
            XocDia.welcome(s, t);
        } else if (t.round != null) {
            t.round.joined(s);
        }
        toTable(t, s, seatRecord(s));
        scheduleStart(t);
    }

    /** Xì tố, Liêng, Poker, Mậu binh, Ba cây and Xóc đĩa have no start button: they deal by themselves. */
    void scheduleStart(Table t) {
        if (t.game == 0 || t.game == 1 || t.game == 6 || t.round != null || t.starting
                || t.players.size() < 2) {
            return;
        }
        t.starting = true;
        Packet p = packet(-123);
        try {
            p.out.writeByte(START_SECONDS);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        toTable(t, null, p);
        later(START_SECONDS, () -> {
            t.starting = false;
            if (t.round == null && t.players.size() >= 2 && tables.get(t.number) == t) {
                t.round = newRound(t, t.bySeat());
                t.round.start();
            }
        });
    }

    /** Leaves the table; told = the leaver is sent 16 too (not when he dropped). */
    void leave(Session s, boolean told) throws IOException {
        Table t = s.table;
        t.players.remove(s); // his client has left the table: the round his leave ends is not sent to him
        if (t.round != null && t.round.players.contains(s)) {
            t.round.onLeave(s);
        }
        s.table = null;
        s.ready = false;
        if (t.banker == s) {
            t.banker = null;
            t.bankerChanged = true;
        }
        if (t.betting()) {
            s.account.add(t.currency, s.stack);
            s.stack = 0;
        }
        sendBalance(s, t.currency); // and what that round took or gave
        if (t.owner == s) {
            t.owner = t.players.isEmpty() ? null : t.players.get(0);
            t.locked = false; // the new owner's client starts his lock open
        }
        if (t.round != null && t.round.players.size() - (t.round.players.contains(s) ? 1 : 0) < 2) {
            t.round.end();
        }
        Packet gone = packet(67);
        gone.out.writeUTF(s.account.name);
        toTable(t, null, gone);
        Packet p = packet(16);
        p.out.writeShort(0);
        p.out.writeUTF(ownerName(t)); // the client makes him the owner (SetNameTask)
        p.out.writeUTF(s.account.name);
        toTable(t, null, p);
        if (t.players.size() <= 1) { // the owner's client shows the lock open again when he is alone
            t.locked = false;
        }
        if (t.players.isEmpty()) {
            t.rule = 0;
            if (!t.lasting) {
                tables.remove(t.number);
            }
        }
        if (told) {
            s.send(p);
            s.send(tableList(44, s.game)); // the list he goes back to: his table without him, or gone
        }
    }

    void start(Session s, Table t) throws IOException {
        List<Session> dealt = new ArrayList<>();
        for (Session o : t.bySeat()) {
            if (o == t.owner || o.ready) {
                dealt.add(o);
            }
        }
        String refusal = s != t.owner ? "Bạn không phải chủ bàn!"
                : t.round != null ? "Ván đang chơi!"
                : dealt.size() < 2 ? "Chưa đủ người sẵn sàng để bắt đầu!" : null;
        if (refusal != null) {
            Packet p = packet(15);
            p.out.writeByte(0);
            p.out.writeUTF(refusal);
            s.send(p);
            return;
        }
        for (Session o : t.players) {
            o.ready = false;
        }
        t.round = newRound(t, dealt);
        t.round.start();
    }

    /** The round for the table's game. */
    Round newRound(Table t, List<Session> dealt) {
        switch (t.game) {
            case 0: return new CardRounds.Phom(this, t, dealt);
            case 1: case 6: return new CardRounds.Shedding(this, t, dealt);
            case 3: return new CardRounds.MauBinh(this, t, dealt);
            case 4: return new CardRounds.BaCay(this, t, dealt);
            case 9: return new XocDia(this, t, dealt);
            default: return new BettingRound(this, t, dealt);
        }
    }

    /** The fullest table the player can afford; none for want of chips: the game's first, to refuse him. */
    Table quickTable(Session s) {
        Table best = null;
        Table first = null;
        for (Table t : tables.values()) {
            first = first == null && t.game == s.game ? t : first;
            if (t.game == s.game && !t.locked && t.players.size() < t.capacity
                    && s.account.balance(t.currency) >= t.required()
                    && (best == null || t.players.size() > best.players.size())) {
                best = t;
            }
        }
        return best == null && first != null && s.account.balance(first.currency) < first.required() ? first : best;
    }

    /**
     * A session dropped or logged in again: off its table, then forgotten; a player dealt in a
     * running round keeps his seat to its end (kept) unless he comes back to it (rejoin).
     */
    synchronized void dropped(Session s) {
        sessions.remove(s);
        Session held = s.rejoined == null ? s : s.rejoined;
        if (held.out != s.own) {
            return; // a connection that no longer plays the seat
        }
        try {
            if (held.table != null && held.table.round != null && held.table.round.players.contains(held)) {
                kept.put(held.account.name, held);
            } else if (held.table != null) {
                leave(held, false);
            }
        } catch (IOException e) {
            // the others' sockets are handled by their own threads
        }
    }

    /** The round is over: the kept seats of its table are given up. */
    void releaseKept(Table t) throws IOException {
        for (Session held : new ArrayList<>(kept.values())) {
            if (held.table == t) {
                kept.remove(held.account.name);
                leave(held, false);
            }
        }
    }

    /**
     * Back at the seat kept for him, on the new connection s: the table's game (22, onRoomConfig)
     * and the join reply (-65), as an accepted invitation joins, then the round as it stands.
     */
    Table rejoin(Session s, Session held) throws IOException {
        held.out = s.own;
        s.rejoined = held;
        Table t = held.table;
        Packet game = packet(22);
        game.out.writeByte(t.game);
        held.send(game);
        held.send(joinReply(held, t));
        if (t.betting()) {
            sendBalance(held, t.currency);
        }
        t.round.rejoined(held);
        return t;
    }

    Session online(String name) {
        for (Session o : sessions) {
            if (o.account != null && o.account.name.equals(name)) {
                return o;
            }
        }
        return null;
    }

    boolean displayTaken(String name, Account self) {
        for (Account o : accounts.values()) {
            if (o != self && (o.display.equalsIgnoreCase(name) || o.name.equalsIgnoreCase(name))) {
                return true;
            }
        }
        return false;
    }

    /** Sends p to every player at the table except skip. */
    void toTable(Table t, Session skip, Packet p) {
        byte[] frame = p.toBytes();
        for (Session o : t.players) {
            if (o != skip) {
                o.send(frame);
            }
        }
    }

    void message(Session s, String text) throws IOException {
        Packet p = packet(MESSAGE);
        p.out.writeByte(0);
        p.out.writeUTF(text);
        s.send(p);
    }

    void sendBalance(Session s, int currency) throws IOException {
        Packet p = packet(109);
        p.out.writeUTF("");
        p.out.writeInt(currency);
        p.out.writeLong(s.account.balance(currency));
        s.send(p);
    }

    long seatMoney(Session s) {
        return s.table.betting() ? s.stack : s.account.balance(s.table.currency);
    }

    Packet tableList(int type, int game) throws IOException {
        List<Table> list = new ArrayList<>();
        for (Table t : tables.values()) {
            if (t.game == game) {
                list.add(t);
            }
        }
        Packet p = packet(type);
        p.out.writeShort(list.size());
        for (Table t : list) {
            p.out.writeShort(t.number);
            p.out.writeByte(t.players.size());
            p.out.writeByte(t.currency);
            p.out.writeByte(t.locked ? 1 : 0);
            p.out.writeLong(t.bet);
            p.out.writeLong(t.required());
            p.out.writeLong(t.limit());
            p.out.writeByte(t.capacity);
            p.out.writeInt(t.currency);
            p.out.writeInt(0);
        }
        p.out.writeShort(0); // no second list
        return p;
    }

    Packet joinReply(Session s, Table t) throws IOException {
        Account a = s.account;
        Packet p = packet(-65);
        p.out.writeByte(1);
        p.out.writeByte(a.level());
        p.out.writeShort(t.number); // GameState.tableId: "Bàn: N"
        p.out.writeLong(a.id);
        p.out.writeLong(t.bet); // GameState.money: the table's stake ("Mức cược")
        p.out.writeLong(a.chips);
        p.out.writeInt((int) a.exp);
        p.out.writeByte(t.rule);
        p.out.writeUTF(ownerName(t));
        p.out.writeByte(t.players.size());
        p.out.writeInt(turnSeconds);
        p.out.writeBoolean(t.round != null && t.game != 9 && !t.round.players.contains(s)); // a watcher of the round (Xóc đĩa: XocDia.welcome)
        for (Session o : t.bySeat()) {
            Account b = o.account;
            p.out.writeUTF(b.name);
            p.out.writeUTF(b.display);
            p.out.writeUTF(String.valueOf(b.avatar));
            p.out.writeInt(b.level());
            p.out.writeByte(o.seat);
            p.out.writeLong(seatMoney(o));
            p.out.writeBoolean(o.ready);
            p.out.writeLong(b.exp);
        }
        p.out.writeInt(t.currency);
        return p;
    }

    /** The table's owner as the join reply (-65) and the leave (16) name him; Xóc đĩa: the banker. */
    static String ownerName(Table t) {
        if (t.game == 9) {
            return t.banker == null ? "" : t.banker.account.name;
        }
        return t.owner == null ? "" : t.owner.account.name;
    }

    /** 8: the game chosen, no saved headers, the table version (onConfigure reads all three). */
    static Packet gameChosen(int game) throws IOException {
        Packet p = packet(8);
        p.out.writeByte(game);
        p.out.writeByte(0); // no saved headers
        p.out.writeInt(1); // table version
        return p;
    }

    /** 19: the player sitting down, for the others at the table. */
    Packet seatRecord(Session s) throws IOException {
        Account a = s.account;
        Packet p = packet(19);
        p.out.writeShort(0);
        p.out.writeUTF(a.name);
        p.out.writeUTF(a.display);
        p.out.writeUTF(String.valueOf(a.avatar));
        p.out.writeInt(a.level());
        p.out.writeByte(s.seat);
        p.out.writeLong(seatMoney(s));
        p.out.writeLong(a.exp);
        return p;
    }

    Packet readyList(Table t) throws IOException {
        Packet p = packet(25); // the owner is left out: his own "not ready" would show him the ready button
        p.out.writeShort(0);
        p.out.writeByte(t.players.size() - (t.owner == null ? 0 : 1));
        for (Session o : t.bySeat()) {
            if (o == t.owner) {
                continue;
            }
            p.out.writeUTF(o.account.name);
            p.out.writeBoolean(o.ready);
        }
        return p;
    }

    Packet ownProfile(Account a) throws IOException {
        Packet p = packet(107);
        p.out.writeUTF(a.name);
        p.out.writeLong(a.id); // the ID the profile shows (player.id)
        p.out.writeLong(a.gems);
        p.out.writeLong(a.chips);
        p.out.writeUTF("VN");
        p.out.writeUTF(a.display);
        p.out.writeUTF("");
        p.out.writeInt(a.avatar);
        p.out.writeLong(a.wins + a.losses); // rank
        p.out.writeLong(a.created);
        p.out.writeLong(a.wins);
        p.out.writeLong(a.losses);
        p.out.writeUTF(a.record(a.gameWins)); // "gameId-count,...": the profile's Thắng column
        p.out.writeUTF(a.record(a.gameLosses)); // and its Thua column
        p.out.writeLong(a.exp);
        p.out.writeLong(a.exp);
        p.out.writeInt(a.level());
        // email*address: the client reads the part before '*' as given, so it must not be empty
        p.out.writeUTF(a.name + "@mail.example*" + a.address);
        p.out.writeByte(0);
        return p;
    }

    Packet otherProfile(Account a) throws IOException {
        Packet p = packet(104);
        p.out.writeUTF(a.name);
        p.out.writeLong(a.id);
        p.out.writeLong(a.gems);
        p.out.writeLong(a.chips);
        p.out.writeUTF("VN");
        p.out.writeUTF(a.display);
        p.out.writeLong(a.wins + a.losses);
        p.out.writeLong(a.created);
        p.out.writeLong(a.wins);
        p.out.writeLong(a.losses);
        p.out.writeUTF(a.record(a.gameWins));
        p.out.writeUTF(a.record(a.gameLosses));
        p.out.writeLong(a.exp);
        p.out.writeLong(a.exp);
        p.out.writeInt(a.level());
        p.out.writeUTF("");
        p.out.writeUTF("");
        p.out.writeInt(a.avatar);
        p.out.writeByte(0);
        return p;
    }

    Packet mailList(Account a) throws IOException {
        Packet p = packet(MAIL_LIST);
        p.out.writeByte(a.mails.size());
        for (Mail m : a.mails) {
            // id, text, sender, time: the list shows the text's start and the time's first 10
            // characters (the date), the reader the whole text
            p.out.writeInt(m.id);
            p.out.writeUTF(m.content);
            p.out.writeUTF(m.from);
            p.out.writeUTF(m.sent);
            p.out.writeByte(m.read ? 1 : 0);
        }
        return p;
    }

    void sendEventsAndNotices(Session s) throws IOException {
        Packet events = packet(EVENTS);
        events.out.writeInt(1);
        events.out.writeInt(1);
        events.out.writeInt(0);
        events.out.writeUTF("Điểm thưởng");
        events.out.writeUTF("Sự kiện: mỗi ván thắng được cộng điểm kinh nghiệm.");
        s.send(events);
        Packet notices = packet(NOTICES);
        notices.out.writeInt(1);
        notices.out.writeInt(0);
        notices.out.writeUTF("Chào mừng đến máy chủ thử!");
        notices.out.writeUTF("Máy chủ thử chạy trên máy này.");
        s.send(notices);
    }

    Packet catalogue() throws IOException {
        Packet p = packet(-58);
        p.out.writeInt(PRIZES.length);
        for (int i = 0; i < PRIZES.length; i++) {
            long price = Long.parseLong(PRIZES[i][1]);
            p.out.writeInt(i + 1); // id
            p.out.writeInt(i < 2 ? 1 : 2); // 1: the cards tab, else the items tab
            p.out.writeUTF(PRIZES[i][0]);
            p.out.writeLong(0);
            p.out.writeUTF("");
            p.out.writeLong(price);
            p.out.writeLong(price); // least balance to keep
            p.out.writeUTF(PRIZES[i][0]);
            p.out.writeUTF("");
        }
        return p;
    }

    /**
     * Before the login reply, as the game menu reads them when it opens: -63, the exchange switch
     * (1: "Đổi thưởng" shown), and -73 (onRoomData), the SMS 9029 prices of the three carriers:
     * per carrier byte type, byte n, n x (UTF price in VNĐ, UTF syntax, short number, long chips).
     * The client puts the top-up popup up as -73 arrives; the menu's opening closes it again.
     */
    void sendBeforeMenu(Session s) throws IOException {
        Packet exchange = packet(-63);
        exchange.out.writeInt(1);
        s.send(exchange);
        Packet sms9029 = packet(-73);
        sms9029.out.writeByte(3);
        for (int carrier = 1; carrier <= 3; carrier++) {
            sms9029.out.writeByte(carrier);
            sms9029.out.writeByte(TOP_UP_SMS_PRICES.length);
            for (long[] price : TOP_UP_SMS_PRICES) {
                sms9029.out.writeUTF(String.valueOf(price[0]));
                sms9029.out.writeUTF("NAP " + carrier);
                sms9029.out.writeShort(9029);
                sms9029.out.writeLong(price[1]);
            }
        }
        s.send(sms9029);
    }

    /**
     * The rest of the top-up popup, after the notices (-70), since -74's arrival puts the notice
     * on the menu's banner: -72 (onBankList) the scratch-card rates, n x (int VNĐ, int chips), then
     * the chips of the SMS 10k and 15k and two ints the client keeps unread; -76
     * (onTableSortRooms) the store's products, n x (UTF product, int USD, int chips); -74
     * (onRankings) the payment type (1: every tab) and the SMS 10k and 15k as 2 x (UTF the client
     * drops, UTF syntax, short number: its hundreds digit, 6 or 7, tells 10k from 15k).
     * Nothing here is ever credited: the store and the SMS are billing services.
     */
    void sendTopUp(Session s) throws IOException {
        Packet cards = packet(-72);
        cards.out.writeInt(TOP_UP_CARDS.length);
        for (long vnd : TOP_UP_CARDS) {
            cards.out.writeInt((int) vnd);
            cards.out.writeInt((int) vnd);
        }
        cards.out.writeInt((int) TOP_UP_SMS_PRICES[0][1]);
        cards.out.writeInt((int) TOP_UP_SMS_PRICES[1][1]);
        cards.out.writeInt(0);
        cards.out.writeInt(0);
        s.send(cards);
        Packet products = packet(-76);
        products.out.writeInt(TOP_UP_PRODUCTS.length);
        for (int i = 0; i < TOP_UP_PRODUCTS.length; i++) {
            products.out.writeUTF("chip_" + TOP_UP_PRODUCTS[i][0] + "usd");
            products.out.writeInt(TOP_UP_PRODUCTS[i][0]);
            products.out.writeInt(TOP_UP_PRODUCTS[i][1]);
        }
        s.send(products);
        Packet sms = packet(-74);
        sms.out.writeByte(1);
        for (int number : new int[] {8685, 8785}) {
            sms.out.writeUTF("");
            sms.out.writeUTF("NAP");
            sms.out.writeShort(number);
        }
        s.send(sms);
    }

    /** The top-up offers: card values in VNĐ (one chip a VNĐ), SMS {VNĐ, chips}, store {USD, chips}. */
    static final long[] TOP_UP_CARDS = {10000, 20000, 50000, 100000, 200000, 500000};
    static final long[][] TOP_UP_SMS_PRICES = {{10000, 7000}, {15000, 10500}};
    static final int[][] TOP_UP_PRODUCTS = {{1, 20000}, {2, 42000}, {5, 110000}};

    static final class Account {
        static int ids = 1;
        final int id = ids++;
        final String name;
        final String password;
        String display;
        String phone = "";
        String address = "";
        int avatar;
        long gems = START_BALANCE;
        long chips = START_BALANCE;
        long exp;
        long wins;
        long losses;
        /** Wins and losses by game id (Round.pay). */
        final long[] gameWins = new long[10];
        final long[] gameLosses = new long[10];
        final long created = System.currentTimeMillis();
        boolean guest;
        final List<Mail> mails = new ArrayList<>();
        final List<String[]> history = new ArrayList<>();

        Account(String name, String password) {
            this.name = name;
            this.password = password;
            this.display = name;
            mails.add(new Mail(id * 100, "Hệ thống", "Chào mừng " + name + " đến với trò chơi!"));
        }

        long balance(int currency) {
            return currency == 0 ? gems : chips;
        }

        void add(int currency, long amount) {
            if (currency == 0) {
                gems += amount;
            } else {
                chips += amount;
            }
        }

        int level() {
            return 1 + (int) (exp / 1000);
        }

        /** Counts by game as the profile popup parses them: "0-2,1-0,...", game 7 left out. */
        String record(long[] counts) {
            StringBuilder text = new StringBuilder();
            for (int game = 0; game < counts.length; game++) {
                if (game != 7) {
                    text.append(text.length() > 0 ? "," : "").append(game).append('-').append(counts[game]);
                }
            }
            return text.toString();
        }

        int unread() {
            int n = 0;
            for (Mail m : mails) {
                n += m.read ? 0 : 1;
            }
            return n;
        }

        Mail mail(int id) {
            for (Mail m : mails) {
                if (m.id == id) {
                    return m;
                }
            }
            return null;
        }
    }

    static final class Mail {
        final int id;
        final String from;
        final String content;
        final String sent = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        boolean read;

        Mail(int id, String from, String content) {
            this.id = id;
            this.from = from;
            this.content = content;
        }
    }

    static final class Table {
        final int number;
        final int game;
        long bet;
        final int currency;
        final int capacity;
        /** One of the tables every game always lists; a created one goes when it empties. */
        boolean lasting;
        boolean locked;
        byte rule;
        Session owner;
        final List<Session> players = new ArrayList<>();
        final Set<String> invited = new HashSet<>();
        Round round;
        /** A round will start by itself (scheduleStart). */
        boolean starting;
        /** Xóc đĩa: the banker (none: the house), the last results (0 even, 1 odd), the last bets. */
        Session banker;
        boolean bankerChanged;
        final List<Integer> history = new ArrayList<>();
        final Map<String, int[][]> lastChips = new HashMap<>();

        Table(int number, int game, long bet, int currency, int capacity) {
            this.number = number;
            this.game = game;
            this.bet = bet;
            this.currency = currency;
            this.capacity = capacity;
        }

        /** Xì tố, Liêng and Poker: players buy in chips for the table. */
        boolean betting() {
            return game == 2 || game == 5 || game == 8;
        }

        long required() {
            return bet * 10;
        }

        long limit() {
            return bet * 100;
        }

        Session find(String name) {
            for (Session o : players) {
                if (o.account.name.equals(name)) {
                    return o;
                }
            }
            return null;
        }

        int freeSeat() {
            for (int seat = 0; ; seat++) {
                boolean used = false;
                for (Session o : players) {
                    used |= o.seat == seat;
                }
                if (!used) {
                    return seat;
                }
            }
        }

        List<Session> bySeat() {
            List<Session> list = new ArrayList<>(players);
            list.sort((x, y) -> x.seat - y.seat);
            return list;
        }
    }

    /** One client connection: reads frames as ReaderTask does and hands each to handle. */
    static final class Session implements Runnable {
        final GameServer server;
        final Socket socket;
        /** The connection's own stream, and the one the player is sent to (a rejoin moves it). */
        final OutputStream own;
        OutputStream out;
        /** Back at a kept seat (rejoin): the session that plays it. */
        Session rejoined;
        Account account;
        /** The account whose login waits for its phone (13). */
        Account phoneless;
        int game;
        Table table;
        int seat;
        boolean ready;
        long stack;
        /** An invitation accepted (35): the list the client asks for next goes unanswered. */
        boolean joiningByInvitation;

        Session(GameServer server, Socket socket) throws IOException {
            this.server = server;
            this.socket = socket;
            this.out = this.own = socket.getOutputStream();
            socket.setSoTimeout(60000); // the client sends 46 every 1.2 s
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                while (true) {
                    byte type = in.readByte();
                    byte[] body = new byte[in.readUnsignedShort()];
                    in.readFully(body);
                    try {
                        server.handle(this, type, new DataInputStream(new ByteArrayInputStream(body)));
                    } catch (EOFException e) {
                        System.out.println("stand-in: short body for type " + type);
                    }
                }
            } catch (IOException e) {
                // closed or timed out
            } finally {
                server.dropped(this);
                close();
            }
        }

        void send(Packet p) {
            send(p.toBytes());
        }

        void send(byte[] frame) {
            OutputStream to = out;
            try {
                synchronized (to) {
                    to.write(frame);
                    to.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
